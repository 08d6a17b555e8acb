/*
 * Outcome that pairs the operation that failed with the throwable it failed with.
 */
package unnamed;

public final class FailedResult implements Outcome {
    public final Operation operation;
    public final Throwable error;

    public FailedResult(Operation operation, Throwable error) {
        this.operation = operation;
        this.error = error;
    }
}
