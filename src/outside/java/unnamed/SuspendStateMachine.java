/*
 * Holds a suspended coroutine's state for SuspendingHost and re-enters it through resume once the
 * awaited result arrives.
 */
package unnamed;

public final class SuspendStateMachine extends ContinuationImpl {
    public boolean Z$0;
    public SuspendLocal L$0;
    public Object result;
    public int label;
    public final SuspendingHost $this_awaitClosestaticAwaitClose;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this as a resumed call rather than a fresh start.
        this.label |= Integer.MIN_VALUE;
        return this.$this_awaitClosestaticAwaitClose.resume(false, SuspendStateMachine.this);
    }

    public SuspendStateMachine(SuspendingHost host, Continuation continuation) {
        super(continuation);
        this.$this_awaitClosestaticAwaitClose = host;
    }
}
