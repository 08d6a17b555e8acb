/*
 * Base for reflective setter descriptors of a property. Equality, hash, name and text form all
 * follow getProperty(), and annotations and parameters are the property's lists plus a lazily
 * computed extra part. The return type is always Unit.
 */
package unnamed;

import java.util.List;

public abstract class SetterDescriptor extends CallableBase implements SetterCallable {

    public final ValueSource extraParams;
    public final ValueSource backingField;

    public SetterDescriptor() {
        // Both parts are computed lazily in publication mode: concurrent first reads may each
        // compute a value, but only one result is kept.
        SetterPart extraParamsPart = new SetterPart(this, (byte) 0);
        LazyMode mode = LazyMode.PUBLICATION;
        this.extraParams = CommonUtils.lazyOf(mode, extraParamsPart);
        this.backingField = CommonUtils.lazyOf(mode, new SetterPart(this, (byte) 1));
    }

    @Override
    public final List getAnnotations() {
        // Annotations and parameters both append the same extraParams value to the property's own
        // list.
        return ListUtils.plus(getProperty().getAnnotations(), this.extraParams.getValue());
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof SetterDescriptor)) {
            return false;
        }
        return ArgumentChecker.areEqual(getProperty(), ((SetterDescriptor) obj).getProperty());
    }

    @Override
    public final String getName() {
        // For example, a property named count gives the name <set-count>.
        return "<set-" + getProperty().descriptor.name + '>';
    }

    @Override
    public final List getParameters() {
        return ListUtils.plus(getProperty().getParameters(), this.extraParams.getValue());
    }

    @Override
    public final TypeRef getReturnType() {
        TypeRef anyClass = KTypes.anyClass;
        return KTypes.unitType;
    }

    @Override
    public final int hashCode() {
        return getProperty().hashCode();
    }

    @Override
    public final ReflectedMember getReflected() {
        return (ReflectedMember) this.backingField.getValue();
    }

    @Override
    public final String toString() {
        return "setter of " + getProperty();
    }
}
