/*
 * Continuation that stores the resumed result and sets the top bit of suspendLabel before
 * re-entering SuspendOps.run with itself, so run can read both from this object.
 */
package unnamed;

public final class SuspendContinuation2 extends ContinuationImpl {
    public Object result;
    public int suspendLabel;

    public SuspendContinuation2(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.suspendLabel |= Integer.MIN_VALUE;
        return SuspendOps.run(null, null, this);
    }
}
