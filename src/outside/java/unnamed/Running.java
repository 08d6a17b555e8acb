/*
 * Value holding an instance id and its status as a running state, with equality, hashing and text
 * built from both fields.
 */
package unnamed;

public final class Running implements InstanceState {
    public final InstanceId instanceId;
    public final InstanceStatus status;

    public Running(InstanceId instanceId, InstanceStatus status) {
        this.instanceId = instanceId;
        this.status = status;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Running) {
            Running running = (Running) obj;
            // Both fields must be non-null, since equals and hashCode call methods on them.
            if (this.instanceId.equals(running.instanceId) && this.status.equals(running.status)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // 31 times the instanceId hash plus the status hash, consistent with equals comparing the
        // same two fields.
        return this.status.hashCode() + (this.instanceId.hashCode() * 31);
    }

    public final String toString() {
        return "Running(instanceId=" + this.instanceId + ", status=" + this.status + ")";
    }
}
