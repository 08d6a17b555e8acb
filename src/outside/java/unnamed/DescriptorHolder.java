/*
 * Descriptor with fixed answers: never external, inline or sealed, with modality 0, a null name
 * and MissingDescriptor as companion. Only the outer owner and the member scope vary between
 * instances, and the scope is built once from the classifier at construction.
 */
package unnamed;

import java.util.List;

public final class DescriptorHolder extends ParameterDescriptorBase {

    public final DeclarationOwner type;
    public final TypeScope scope;

    @Override
    public final ScopeView getMemberScope() {
        return this.scope;
    }

    @Override
    public final boolean isExternal() {
        return false;
    }

    @Override
    public final boolean isInline() {
        return false;
    }

    /**
     * Always throws NullPointerException through throw null.
     */
    @Override
    public final List getAnnotations$1() {
        throw null;
    }

    @Override
    public final int getModality() {
        return 0;
    }

    @Override
    public final DeclarationOwner getOuter() {
        return this.type;
    }

    @Override
    public final boolean isSealed() {
        return false;
    }

    @Override
    public final MissingDescriptor getCompanionDescriptor() {
        return MissingDescriptor.INSTANCE;
    }

    @Override
    public final String getName() {
        return null;
    }

    /**
     * classifier.getClass() rejects a null classifier before the scope is built; owner is stored
     * unchecked.
     */
    public DescriptorHolder(final DeclarationOwner owner, final TypeClassifier classifier) {
        super();
        classifier.getClass();
        this.type = owner;
        this.scope = ScopeFactory.forClassifier(classifier);
    }

}
