/*
 * Access result for a request that was not granted, carrying the reason for the denial.
 */
package unnamed;

public final class NotGrantedResult implements AccessResult {

    public final DenialReason reason;

    public NotGrantedResult(DenialReason denialReason) {
        this.reason = denialReason;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotGrantedResult)) {
            return false;
        }
        NotGrantedResult other = (NotGrantedResult) obj;
        // Reasons are compared with ==, so two results are equal only when they hold the very same
        // reason object.
        return this.reason == other.reason;
    }

    @Override
    public final int hashCode() {
        return this.reason.hashCode();
    }

    @Override
    public final String toString() {
        return "NotGranted(reason=" + this.reason + ")";
    }
}
