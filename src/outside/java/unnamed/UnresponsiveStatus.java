/*
 * Value object that pairs an instance id with a last status.
 */
package unnamed;

public final class UnresponsiveStatus implements g85 {
    public final w75 instanceId;
    public final y75 lastStatus;

    public UnresponsiveStatus(w75 instanceId, y75 lastStatus) {
        this.instanceId = instanceId;
        this.lastStatus = lastStatus;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z;
        // Equal when it is the same reference, or when both fields match by equals. A null
        // instanceId makes this throw NullPointerException.
        if (this != obj) {
            if (obj instanceof UnresponsiveStatus) {
                UnresponsiveStatus unresponsiveStatus = (UnresponsiveStatus) obj;
                if (this.instanceId.equals(unresponsiveStatus.instanceId) && this.lastStatus.equals(unresponsiveStatus.lastStatus)) {
                    z = true;
                    return z;
                }
            }
            z = false;
        } else {
            z = true;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        // Computed as 31 * instanceId hash + lastStatus hash, so hashes 2 and 5 give 67. Equal
        // objects therefore share a hash.
        return this.lastStatus.hashCode() + (this.instanceId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Unresponsive(instanceId=" + this.instanceId + ", lastStatus=" + this.lastStatus + ")";
    }
}
