/*
 * Continuation for SuspendingTask.execute: invokeSuspend stores the resume result, sets the sign
 * bit of label, and calls execute again with itself as argument.
 */
package unnamed;

public final class TaskContinuation extends SuspendContinuation {
    public Object result;
    public int label;
    public final SuspendingTask owner;

    public TaskContinuation(SuspendingTask owner, SuspendContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the call as resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
