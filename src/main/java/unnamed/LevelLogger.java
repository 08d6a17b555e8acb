/*
 * Drops messages whose level comes before a threshold fixed at construction and passes the rest to
 * display, which does nothing unless a subclass overrides it.
 */
package unnamed;

import org.koin.core.logger.Level;

public abstract class LevelLogger {
    private final Level level;

    public void display(Level level, String message) {
    }

    public final Level getLevel() {
        return this.level;
    }

    public final void log(Level level, String message) {
        if (this.level.compareTo(level) <= 0) {
            display(level, message);
        }
    }

    public LevelLogger(Level level) {
        this.level = level;
    }
}
