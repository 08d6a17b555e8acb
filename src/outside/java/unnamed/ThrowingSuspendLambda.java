package unnamed;

/**
 * Continuation body that rethrows a failed result and otherwise returns it unchanged.
 */
public final class ThrowingSuspendLambda extends ContinuationBase {
    public ThrowingSuspendLambda(SuspendContinuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultChecks.throwOnFailure(result);
        return result;
    }
}
