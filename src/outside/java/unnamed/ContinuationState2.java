/*
 * State object for a suspend function. It holds a pending holder, the last resumed result and a
 * label.
 */
package unnamed;

public final class ContinuationState2 extends ContinuationImpl {

    public PendingValue holder;
    public Object result;
    public int label;

    public ContinuationState2(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the continuation as resumed
        this.label |= 0x80000000;
        // Calls back into SuspendCalls.execute with null arguments and passes itself, so the
        // callee can read the stored result and label.
        return SuspendCalls.execute(null, null, this);
    }
}
