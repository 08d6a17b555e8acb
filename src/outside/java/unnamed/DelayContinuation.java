/*
 * Resumption state for a suspended TimedWaiter.awaitAt call. Resuming stores the result, sets the
 * sign bit of labelBits and re-enters awaitAt with this object.
 */
package unnamed;

public final class DelayContinuation extends ContinuationBase {
    public TimerHandle holder;
    public Object result;
    public int labelBits;
    public final TimedWaiter owner;

    public DelayContinuation(TimedWaiter owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.awaitAt(0L, this);
    }
}
