/*
 * Wraps a task as a ReadTask. When the io.ktor.development system property parses as true, it
 * records a Throwable at construction whose message carries the task's hash in hex, and trace()
 * returns it.
 */
package unnamed;

public final class DebugReadTask implements ReadTask {
    public final Task task;
    public Throwable creationTrace;

    public DebugReadTask(Task task) {
        this.task = task;
        String property = System.getProperty("io.ktor.development");
        // When the property is missing or not true, creationTrace stays null, so trace() returns
        // null.
        if (property != null && Boolean.parseBoolean(property)) {
            int hashCode = task.hashCode();
            Util.checkRadix(16);
            String hex = Integer.toString(hashCode, 16);
            hex.getClass();
            Throwable trace = new Throwable("ReadTask 0x".concat(hex));
            AppUtils.stackTraceToString(trace);
            this.creationTrace = trace;
        }
    }

    @Override
    public final Throwable trace() {
        return this.creationTrace;
    }

    @Override
    public final ResumeTarget continuation() {
        return this.task;
    }
}
