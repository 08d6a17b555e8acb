/*
 * Represents a type made from a set of component types. The input collection is copied into an
 * insertion-ordered set, which serves as the supertypes and drives equality and a hash cached at
 * construction. The type has no parameters, is not nullable, and takes its declaration descriptor
 * from the first component. Rendering sorts the components and joins them with " & " inside
 * braces, and the member scope is built over all components.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

public final class IntersectionType implements TypeConstructorLike, IntersectionMarker {
    public final LinkedHashSet types;
    public final int hash;

    public TypeNode cachedClassifier;

    public IntersectionType(AbstractCollection collection) {

        collection.isEmpty();

        // Copying into a LinkedHashSet drops duplicates while keeping first-seen order, which
        // getDeclarationDescriptor relies on.
        types = new LinkedHashSet(collection);
        // The hash is computed once, so the types set must not change afterwards or hashCode and
        // equals would disagree.
        hash = types.hashCode();
    }

    @Override
    public final ObjectValue getSourceElement() {
        return null;
    }

    public final SimpleTypeNode createMemberScope() {
        return TypeFactory.simpleTypeWithScope(TypeAttrs.DEFAULT,
                this,
                EmptyCollections.EMPTY_LIST,
                false,
                ScopeFactory.forIntersection("member scope for intersection type", types),
                new SelectorLambda(this, (byte) 12)
        );
    }

    @Override
    public final Collection getSupertypes() {
        return types;
    }

    public final String renderIntersection(Function1 renderer) {
        // Components are sorted with a comparator built from the renderer, and each one is
        // rendered through it, giving text of the form {A & B}.
        return CollectionHelpers.joinToString(
                CollectionHelpers.sortedWith(types, new RendererSelector(renderer, (byte) 4)),
                " & ",
                "{",
                "}",
                new RendererTransform(renderer, (byte) 1),
                24

        );
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof IntersectionType)) {
            return false;
        }

        final LinkedHashSet otherTypes = ((IntersectionType) other).types;
        return types.equals(otherTypes);
    }

    @Override
    public final BuiltInsHolder getDeclarationDescriptor() {
        final BuiltInsHolder descriptor =
                ((TypeNode) types.iterator().next()).getTypeConstructor().getDeclarationDescriptor();
        // A null descriptor fails here with a NullPointerException.
        descriptor.getClass();
        return descriptor;
    }

    @Override
    public final List getParameters() {
        return EmptyCollections.EMPTY_LIST;
    }

    @Override
    public final boolean isNullable() {
        return false;
    }

    @Override
    public final int hashCode() {
        return hash;
    }

    @Override
    public final String toString() {
        return renderIntersection(Renderers.DEFAULT);
    }
}
