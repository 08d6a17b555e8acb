package unnamed;

/**
 * Task result that holds the exception that caused the failure.
 */
public final class FailedResult2 implements TaskResult {
    public final Exception exception;

    public FailedResult2(Exception exc) {
        this.exception = exc;
    }
}
