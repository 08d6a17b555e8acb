/*
 * Projection whose type is the given built-ins' default type, fetched once in the constructor. A
 * null default type fails there with NullPointerException.
 */
package unnamed;

public final class OwnerHolder extends ProjectionBase {
    public final SimpleResolvedType owner;

    public OwnerHolder(BuiltInTypes builtIns) {
        SimpleResolvedType owner = builtIns.defaultType();
        owner.getClass();
        this.owner = owner;
    }

    @Override
    public final ResolvedType type() {
        return this.owner;
    }
}
