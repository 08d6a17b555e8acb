/*
 * Continuation for SuspendTarget.execute. On resume it stores the value, sets the top bit of
 * resumeFlags, and calls execute again with null arguments and itself.
 */
package unnamed;

public final class ResumeContinuation extends ContinuationBase {
    public final SuspendTarget owner;
    public Object result;
    public int label;
    public int resumeFlags;

    public ResumeContinuation(SuspendTarget target, ContinuationBase continuation) {
        super(continuation);
        this.owner = target;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeFlags |= 0x80000000;
        return this.owner.execute(null, null, this);
    }
}
