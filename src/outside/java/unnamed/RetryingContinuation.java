/*
 * Continuation for a suspending call to owner.resumeWithDelay. On resumption it stores the result,
 * sets the sign bit of label to mark that it is resuming, and re-enters that call with zero
 * arguments and itself.
 */
package unnamed;

public final class RetryingContinuation extends ContinuationImpl {
    public long startTime;
    public long elapsed;
    public Object result;
    public int label;
    public final SwitchLambda owner;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.resumeWithDelay(0, 0, this);
    }

    public RetryingContinuation(SwitchLambda owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

}
