/*
 * Type constructor for an integer literal whose concrete type is one of a given set. Construction
 * also builds a simple type in an error scope. Supertypes come from a SupertypeSupplier held in a
 * LazyValue. The type has no descriptor and no parameters, is not denotable, and prints its
 * possible types joined by commas inside brackets.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Set;

public final class IntegerLiteralType implements TypeConstructorView {
    public final LazyValue lazyTypes;
    public final Set possibleTypes;

    public IntegerLiteralType(Set set) {
        TypeAttrs.COMPANION.getClass();
        TypeAttrs attributes = TypeAttrs.EMPTY;
        attributes.getClass();
        TypeBuilder.simpleType(ErrorScopes.create(ErrorScopeKind.INTEGER_LITERAL_TYPE_SCOPE, true, new String[]{"unknown integer literal type"}), attributes, this, EmptyCollections.LIST, false);
        SupertypeSupplier supplier = new SupertypeSupplier(this);
        this.lazyTypes = new LazyValue(supplier);
        this.possibleTypes = set;
    }

    @Override
    public final ClassifierRef descriptor() {
        return null;
    }

    /**
     * Casts the lazily held value to List, so the supplier must produce a List.
     */
    @Override
    public final Collection supertypes() {
        return (List) this.lazyTypes.getValue();
    }

    @Override
    public final BuiltInTypes builtIns() {
        throw null;
    }

    @Override
    public final List getParameters() {
        return EmptyCollections.LIST;
    }

    @Override
    public final boolean isDenotable() {
        return false;
    }

    @Override
    public final String toString() {
        return "IntegerLiteralType" + ("[" + CollectionsUtil.joinToString((Iterable) this.possibleTypes, ",", null, null, Renderers.ELEMENT, 30) + "]");
    }
}
