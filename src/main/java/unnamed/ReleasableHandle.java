/*
 * The whole contract is a single cancel that takes nothing and returns nothing.
 */
package unnamed;

/**
 * Handle whose cancel releases what it holds; ScheduledFutureHandle implements it.
 */
public interface ReleasableHandle {
    void cancel();
}
