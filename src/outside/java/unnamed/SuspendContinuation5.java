package unnamed;

/**
 * Keeps the suspended state for one collect call on its owner.
 */
public final class SuspendContinuation5 extends ContinuationBase {
    public Object event;
    public int label;
    public final AsyncSource owner;

    public SuspendContinuation5(AsyncSource owner, ContinuationBase continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.event = obj;
        // The sign bit marks a resumed call before re-entering the owner.
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(this);
    }
}
