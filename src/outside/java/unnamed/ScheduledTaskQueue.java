/*
 * Contract for queuing tz3 tasks under long ids, with an optional priority, plus lookup, cancel
 * and clear.
 */
package unnamed;

public interface ScheduledTaskQueue {
    boolean offer(long taskId, tz3 task);
    boolean offerWithPriority(long taskId, tz3 task, int priority);
    boolean contains(long taskId);
    boolean cancel(long taskId);
    void clear();
}
