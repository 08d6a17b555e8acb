/*
 * OperationResult that pairs a PositiveLong value with an Exception; both are fixed in the
 * constructor.
 */
package unnamed;

public final class ErrorResult implements OperationResult {
    public final PositiveLong value;
    public final Exception error;

    public ErrorResult(PositiveLong value, Exception error) {
        this.value = value;
        this.error = error;
    }
}
