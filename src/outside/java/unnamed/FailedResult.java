package unnamed;

/**
 * Task result that holds the exception that caused the failure.
 */
public final class FailedResult implements TaskResult {
    public final Exception exception;

    public FailedResult(Exception exc) {
        this.exception = exc;
    }
}
