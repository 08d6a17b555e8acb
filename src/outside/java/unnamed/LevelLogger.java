package unnamed;

public abstract class LevelLogger {
    private final LogLevel level;

    /**
     * No-op by default; subclasses override it to actually output messages.
     */
    public void display(LogLevel level, String message) {
    }

    public final LogLevel getLevel() {
        return this.level;
    }

    public final void log(LogLevel level, String message) {
        // Messages are shown only when their level is at or above the configured level, by enum
        // order.
        if (this.level.compareTo(level) <= 0) {
            display(level, message);
        }
    }

    public LevelLogger(LogLevel level) {
        this.level = level;
    }
}
