/*
 * Pairs an underlying property name with its type and prints both in toString; the type must not
 * be null, while the name may be.
 */
package unnamed;

public final class InlineClassRepresentation extends rw5 {

    public final rb3 underlyingPropertyName;
    public final ub4 underlyingType;

    public InlineClassRepresentation(rb3 underlyingPropertyName, ub4 underlyingType) {
        super();
        // Fails with NullPointerException when the type is null.
        underlyingType.getClass();

        this.underlyingPropertyName = underlyingPropertyName;
        this.underlyingType = underlyingType;
    }

    @Override
    public final String toString() {
        return "InlineClassRepresentation(underlyingPropertyName=" + underlyingPropertyName + ", underlyingType=" + underlyingType + ")";
    }
}
