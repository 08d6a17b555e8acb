/*
 * Immutable key pairing a name with an EntryKind. Two keys are equal only when they have the exact
 * same class, an equal name and the identical kind.
 */
package unnamed;

public final class CacheKey {

    public final String name;
    public final EntryKind kind;

    public CacheKey(final String name, final EntryKind kind) {
        this.name = name;
        this.kind = kind;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }

        if (o == null
                || CacheKey.class != o.getClass()
        ) {
            return false;
        }

        final var second = (CacheKey) o;

        return ArgumentChecker.areEqual(name, second.name)
                && kind == second.kind;
    }

    /**
     * Mixes both fields with fixed multipliers. name.hashCode() is called directly, so a null name
     * throws NullPointerException here.
     */
    @Override
    public final int hashCode() {
        return ((name.hashCode() * 961 + 1237)
                * 31)
                + kind.hashCode();
    }

}
