/*
 * Base coroutine dispatcher that is also a context element registered under the interceptor key,
 * so lookups and removals by key go through KotlinHelpers. It intercepts a continuation by
 * wrapping it in a DispatchedCont bound to this dispatcher. releaseInterceptedContinuation takes
 * that same object back. Unless a subclass overrides it, dispatch hands the block to
 * CoroutineInternals.dispatchDirect, and dispatchYield simply calls dispatch. limitedParallelism
 * validates the count before wrapping this dispatcher in a BoundedDispatcher.
 */
package unnamed;

import sun.misc.Unsafe;

public abstract class CoroutineDispatcherBase extends ContextElementBase implements Interceptor {

    public static final DispatcherKey Key = new DispatcherKey(Constants.interceptorKey, new TaggedLambda((byte) 26));

    public CoroutineDispatcherBase limitedParallelism(int parallelism) {
        ParallelismChecks.check(parallelism);
        return new BoundedDispatcher(this, parallelism);
    }

    public void dispatch(CoroutineCtx context, Runnable block) {
        CoroutineInternals.dispatchDirect(this, context, block);
    }

    public CoroutineDispatcherBase() {
        super(Constants.interceptorKey);
    }

    /**
     * Returns true for every dispatcher except UnconfinedDispatcher instances.
     */
    public boolean isDispatchNeeded(CoroutineCtx context) {
        return !(this instanceof UnconfinedDispatcher);
    }

    public void dispatchYield(CoroutineCtx context, Runnable block) {
        dispatch(context, block);
    }

    @Override
    public final InterceptedCont interceptContinuation(BaseCont continuation) {
        return new DispatchedCont(this, continuation);
    }

    @Override
    public String toString() {
        return new StringBuilder(this.getClass().getSimpleName())
                .append('@')
                .append(DebugStrings.hexAddress(this))
                .toString();
    }

    @Override
    public final void releaseInterceptedContinuation(InterceptedCont continuation) {
        // The cast throws ClassCastException for any continuation that interceptContinuation did
        // not create.
        DispatchedCont dispatched = (DispatchedCont) continuation;
        Unsafe a;
        long r;
        // spin while the continuation is still claimed for reuse
        do {
            a = UnsafeAccess.unsafe;
            r = DispatchedCont.stateOffset;
        } while (a.getObjectVolatile(dispatched, r) == CoroutineInternals.reusableClaimed);

        // Once the claim clears, the state is read once more. Only a CancellableCont found there
        // gets detachChild; any other value, including null, leaves nothing to do.
        Object state = a.getObjectVolatile(dispatched, r);
        CancellableCont resumeWaiter;
        if (state instanceof CancellableCont) {
            resumeWaiter = (CancellableCont) state;
        } else {
            resumeWaiter = null;
        }
        if (resumeWaiter != null) {
            resumeWaiter.detachChild();
        }
    }

    @Override
    public final CtxElement get(CtxKey key) {
        return KotlinHelpers.getElement(this, key);
    }

    @Override
    public final CoroutineCtx minusKey(CtxKey key) {
        return KotlinHelpers.minusKey(this, key);
    }
}
