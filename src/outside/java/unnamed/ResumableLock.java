/*
 * Counts lock holders in one long and queues waiting tasks, running them one at a time on request.
 * acquire adds to state and release subtracts. When a release leaves state at zero or below while
 * closed is set, onUnlocked is called.
 */
package unnamed;

public abstract class ResumableLock extends CoroutineDispatcherBase {
    public static final int UNSET;
    public long state;
    public boolean closed;
    public TaskQueue waiters;

    static {
        UNSET = 0;
    }

    // Writer holds count in the high 32 bits of state, reader holds in the low bits.
    public final void release(boolean writer) {
        // For example, after one reader acquire (state 1, closed set), releasing that reader
        // brings state to 0 and calls onUnlocked. A writer hold counts as 4294967296 (2^32).
        if ((this.state -= writer ? 4294967296L : 1L) <= 0L && this.closed) {
            onUnlocked();
        }
    }

    public final void enqueue(DispatchTask task) {
        // The queue is created on first use.
        TaskQueue queue = this.waiters;
        if (queue == null) {
            queue = new TaskQueue();
            this.waiters = queue;
        }
        queue.addLast(task);
    }

    public final void acquire(boolean writer) {
        this.state = (writer ? 4294967296L : 1L) + this.state;
        if (!writer) {
            // A reader acquire also sets closed, which lets a later release that empties the count
            // call onUnlocked.
            this.closed = true;
        }
    }

    public final boolean resumeNext() {
        TaskQueue queue = this.waiters;
        if (queue != null) {
            // Runs the oldest waiter inline on the caller's thread and reports whether one ran; an
            // empty or absent queue gives false.
            DispatchTask next = (DispatchTask) (queue.isEmpty() ? null : queue.removeFirst());
            if (next != null) {
                next.run();
                return true;
            }
        }
        return false;
    }

    public abstract void onUnlocked();

    public abstract long getPermits();
}
