/*
 * Holds the suspended state of a ZygoteSocket.dispatch call. Its public fields keep values across
 * the suspension, and invokeSuspend stores the resumed result, sets label's sign bit, and calls
 * dispatch again with this continuation.
 */
package unnamed;

public final class SuspendCallContinuation extends ContinuationImpl {
    public Object result;

    public int label;

    public Deferred stateHolder;
    public EventSink eventSink;
    public ActionHandler actions;
    public Repository repository;

    public SuspendCallContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return ZygoteSocket.dispatch(null, null, 0L, null, this);
    }
}
