/*
 * Holds the state of a suspending await call on AwaitingSource. On resume it stores the incoming
 * result, sets the top bit of label, and calls await again, passing itself as the continuation.
 */
package unnamed;

public final class AwaitContinuation extends ContinuationBase
{
    public int label;
    public final AwaitingSource owner;
    public Object result;
    public long savedValue;
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Marks the continuation as resumed before re-entering the suspending call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.await(0L, this);
    }
    
    public AwaitContinuation(final AwaitingSource owner, final ContinuationBase continuation) {
        super(continuation);
        this.owner = owner;
    }
}
