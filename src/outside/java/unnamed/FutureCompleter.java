/*
 * Completion handler for a FutureState; isOnCancelling returns true. When invoked, it resolves the
 * result from its owner. For a reusable future, it first updates the waiters head with
 * compare-and-swap loops and then completes the future. A non-reusable future is completed and
 * then released.
 */
package unnamed;

import sun.misc.Unsafe;

public final class FutureCompleter extends CompletionNode {

    public final FutureState future;

    @Override
    public final boolean isOnCancelling() {
        return true;
    }

    public FutureCompleter(FutureState futureState) {
        this.future = futureState;
    }

    @Override
    public final void invoke(Throwable th) {
        CompletionOwner owner = getOwner();
        FutureState futureState = future;
        Throwable resolve = futureState.resolve(owner);
        if (futureState.isReusable()) {
            Waiters waiters = (Waiters) futureState.waiters;
            long headOffset = Waiters.headOffset;
            // Lock-free update of the waiters head: hand the result over to a reusable marker,
            // or clear the head unless it already holds a failure.
            outer:
            while (true) {
                Object objectVolatile = UnsafeAccess.UNSAFE.getObjectVolatile(waiters, headOffset);
                MarkerSymbol marker = Markers.REUSABLE;
                // When the head equals the reusable marker, it tries to swap in the resolved value
                // and returns without completing the future. If the CAS fails and the head has
                // changed, the outer loop starts again.
                if (ArgumentChecker.areEqual(objectVolatile, marker)) {
                    Unsafe unsafe;
                    do {
                        unsafe = UnsafeAccess.UNSAFE;
                        if (unsafe.compareAndSwapObject(waiters, Waiters.headOffset, marker, resolve)) {
                            return;
                        }
                    } while (unsafe.getObjectVolatile(waiters, headOffset) == marker);
                    continue;
                }
                // A Throwable already in the head ends the handler without completing the future.
                if (objectVolatile instanceof Throwable) {
                    return;
                }
                Unsafe unsafe;
                do {
                    unsafe = UnsafeAccess.UNSAFE;
                    // Any other head value is cleared to null, and the future is completed below.
                    if (unsafe.compareAndSwapObject(waiters, Waiters.headOffset, objectVolatile, null)) {
                        break outer;
                    }
                } while (unsafe.getObjectVolatile(waiters, headOffset) == objectVolatile);
            }
        }
        futureState.complete(resolve);
        if (!futureState.isReusable()) {
            futureState.release();
        }
    }
}
