/*
 * Continuation frame that stores the resumed result and re-enters Logger.runSuspending with itself
 * as the continuation.
 */
package unnamed;

public final class SuspendContinuation3 extends ContinuationBase {
    public Object result;
    public int label;

    public SuspendContinuation3(Continuation2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // The sign bit marks a resumed call.
        this.label |= Integer.MIN_VALUE;
        // Only this frame is passed; every other argument is null on resumption.
        return Logger.runSuspending(null, null, null, null, null, null, null, null, null, null, this);
    }
}
