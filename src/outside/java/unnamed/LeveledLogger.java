/*
 * Logger contract with an enabled check and message methods for each level; isEnabledForLevel
 * turns a numeric level code into the matching check.
 */
package unnamed;

import java.io.IOException;

public interface LeveledLogger {
    boolean isDebugEnabled();

    boolean isErrorEnabled();

    boolean isInfoEnabled();

    /**
     * Works in two steps: codes 1 to 5 (ERROR, WARN, INFO, DEBUG, TRACE) first become the
     * severities 40, 30, 20, 10 and 0, and each severity then selects its enabled check. e.g. code
     * 3 becomes 20, which returns isInfoEnabled().
     */
    public default boolean isEnabledForLevel(int i) {
        int i2;
        switch (i) {
            case 1:
                i2 = 40;
                break;
            case 2:
                i2 = 30;
                break;
            case 3:
                i2 = 20;
                break;
            case 4:
                i2 = 10;
                break;
            case 5:
                i2 = 0;
                break;
            default:
                // A code outside 1 to 5 throws a NullPointerException through throw null, before
                // any enabled check runs.
                throw null;
        }
        switch (i2) {
            case 0:
                return isTraceEnabled();
            case 10:
                return isDebugEnabled();
            case 20:
                return isInfoEnabled();
            case 30:
                return isWarnEnabled();
            case 40:
                return isErrorEnabled();
            default:
                // Passes the level's name and the message fragments to Failures.raise, then
                // returns false.
                Failures.raise(i != 1 ? i != 2 ? i != 3 ? i != 4 ? i != 5 ? "null" : "TRACE" : "DEBUG" : "INFO" : "WARN" : "ERROR", "] not recognized.", "Level [");
                return false;
        }
    }

    void logDebugMessage(String str);

    void logErrorWithCause(String str, Throwable th);

    void logException(Exception exc);

    void logInfoMessage(String str);

    void logIoException(String str, IOException iOException);

    void logMessage(String str);

    void logWarnMessage(String str);

    void logWarnWithCause(String str, Throwable th);

    void logWithArgument(Object obj, String str);

    boolean isTraceEnabled();

    boolean isWarnEnabled();
}
