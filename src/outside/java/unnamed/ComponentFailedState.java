/*
 * Immutable value recording that a component from a given source failed with a throwable;
 * equality, hashing and text are built from both fields.
 */
package unnamed;

public final class ComponentFailedState implements ComponentState {
    public final ComponentSource source;
    public final Throwable cause;

    public ComponentFailedState(ComponentSource source, Throwable cause) {
        // Throws a NullPointerException at once when cause is null, since hashCode dereferences
        // it.
        cause.getClass();
        this.source = source;
        this.cause = cause;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ComponentFailedState) {
                ComponentFailedState that = (ComponentFailedState) other;
                // Sources are compared by identity, while causes are compared through areEqual.
                if (this.source == that.source && ArgumentChecker.areEqual(this.cause, that.cause)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.cause.hashCode() + this.source.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "ComponentFailed(source=" + this.source + ", cause=" + this.cause + ")";
    }
}
