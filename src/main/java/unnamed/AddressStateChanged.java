/*
 * Event object that carries one AddressState. Equality and hash code depend only on that state, so
 * two events with equal states compare equal.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class AddressStateChanged implements StateChange {
    public final AddressState state;

    public AddressStateChanged(AddressState addressState) {
        this.state = addressState;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddressStateChanged)) {
            return false;
        }
        // Intrinsics.areEqual also treats two null states as equal.
        return Intrinsics.areEqual(this.state, ((AddressStateChanged) obj).state);
    }

    @Override
    public final int hashCode() {
        return this.state.hashCode();
    }

    @Override
    public final String toString() {
        return "AddressStateChanged(state=" + this.state + ')';
    }
}
