/*
 * Continuation for a suspending call on its owner. On resume it stores the result, sets the top
 * bit of label and calls runSuspend again with itself.
 */
package unnamed;

public final class SuspendingContinuation2 extends ContinuationImpl {
    public Handle handle;
    public Object result;
    public int label;
    public final SuspendOwner owner;

    public SuspendingContinuation2(SuspendOwner owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.runSuspend(null, this);
    }
}
