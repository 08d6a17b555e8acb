/*
 * Holds a simple type's constructor, arguments, attributes and nullability, and builds variants of
 * it. refine and refineWrapped pass the refiner to the stored ActionHandler and keep this instance
 * when it returns null. Nullability and annotation changes return this when nothing changes, and
 * otherwise wrap it in a FlagNode or an AnnotatedType. The constructor rejects an error
 * constructor unless it is also an ErrorMarker.
 */
package unnamed;

import java.util.List;

public final class SimpleTypeImpl extends SimpleTypeBase {
    public final Attributes attributes;
    public final List arguments;
    public final boolean nullable;
    public final TypeConstructor constructor;
    public final ActionHandler refiner;

    @Override
    public final TypeConstructor getConstructor() {
        return this.constructor;
    }

    @Override
    public final List getArguments() {
        return this.arguments;
    }

    @Override
    public final Attributes getAttributes() {
        return this.attributes;
    }

    @Override
    public final boolean isNullable() {
        return this.nullable;
    }

    @Override
    public final KotlinType refine(KotlinTypeRefiner refiner) {
        // A non-null result from the handler must be a SimpleTypeBase, or the cast fails. A null
        // result means this type is kept.
        SimpleTypeBase result = (SimpleTypeBase) this.refiner.invoke(refiner);
        if (result == null) {
            return this;
        }
        return result;
    }

    @Override
    public final ElementWrapper refineWrapped(KotlinTypeRefiner refiner) {
        SimpleTypeBase result =
            (SimpleTypeBase) this.refiner.invoke(refiner);
        if (result == null) {
            return this;
        }
        return result;
    }

    @Override
    public final SimpleTypeBase withNullability(boolean nullable) {
        // The same nullability returns this. Otherwise FlagNode gets flag 1 for nullable and 0 for
        // not-null, so withNullability(true) on a non-null type gives FlagNode(this, 1).
        if (nullable == this.nullable) {
            return this;
        }
        if (nullable) {
            return new FlagNode(this, (byte)1);
        }
        return new FlagNode(this, (byte)0);
    }

    @Override
    public final ElementWrapper replaceAnnotations(Annotations annotations) {
        return withAnnotations(annotations);
    }

    @Override
    public final Annotations getAnnotations() {
        return Annotations.EMPTY;
    }

    @Override
    public final SimpleTypeBase withAnnotations(Annotations annotations) {
        // An empty set keeps this instance. Any other set is wrapped in an AnnotatedType, while
        // getAnnotations here still reports EMPTY.
        if (annotations.isEmpty()) {
            return this;
        }
        return new AnnotatedType(this, annotations);
    }

    @Override
    public final ElementWrapper setNullability(boolean nullable) {
        return withNullability(nullable);
    }

    public SimpleTypeImpl(Attributes attributes, List arguments,
                          boolean nullable, TypeConstructor constructor,
                          ActionHandler refiner) {
        super();

        this.attributes = attributes;
        this.arguments = arguments;
        this.nullable = nullable;
        this.constructor = constructor;
        this.refiner = refiner;

        // An ErrorConstructor that is not also an ErrorMarker throws IllegalStateException. The
        // message puts the constructor and the attributes on separate lines, and the half-built
        // object never reaches the caller.
        boolean isErrorConstructor = constructor instanceof ErrorConstructor;
        if (isErrorConstructor && !(constructor instanceof ErrorMarker)) {
            String constructorText = String.valueOf(constructor);
            String attributesText = String.valueOf(attributes);
            String message =
                "SimpleTypeImpl should "
                + "not be created for error "
                + "type: " + constructorText + "\n" + attributesText;

            IllegalStateException exception =
                new IllegalStateException(message);
            throw exception;
        }
    }
}
