/*
 * Immutable failure outcome holding a reason and an attempt count. Equality compares the reason by
 * identity and the count by value.
 */
package unnamed;

public final class FailedAttempt implements AttemptResult {

    public final FailureReason reason;

    public final int attempts;

    public FailedAttempt(final FailureReason reason, final int attempts) {
        this.reason = reason;
        this.attempts = attempts;
    }

    @Override
    public boolean equals(final Object other) {
        return this == other
            || other instanceof FailedAttempt that
                && this.reason == that.reason
                && this.attempts == that.attempts;
    }

    @Override
    public int hashCode() {
        // The reason must be non-null, because its hashCode is called directly.
        return 31 * this.reason.hashCode() + Integer.hashCode(this.attempts);
    }

    @Override
    public String toString() {
        return "Failed(reason=" + this.reason + ", attempts=" + this.attempts + ")";
    }
}
