/*
 * A ResultState that marks a failure and carries the exception that caused it.
 */
package unnamed;

public final class FailureResult2 implements ResultState {
    public final Exception cause;

    public FailureResult2(Exception exception) {
        this.cause = exception;
    }
}
