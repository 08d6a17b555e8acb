/*
 * Holds the resume state of a suspended call in Scope, re-entering owner.resume with itself when
 * resumed.
 */
package unnamed;

public final class ScopeContinuation extends ContinuationImpl {
    public int resumeState;
    public Object result;
    public final Scope owner;
    public State state;

    public ScopeContinuation(Scope scope, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = scope;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set to mark a resumption before control goes back to resume with this
        // continuation.
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.resume(null, false, this);
    }
}
