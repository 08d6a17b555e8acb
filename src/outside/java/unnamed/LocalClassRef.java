/*
 * Class reference identified only by its type descriptor. Equality, hashing and text all delegate
 * to that descriptor, so equal types give equal references.
 */
package unnamed;

public final class LocalClassRef extends ClassReference {
    public final TypeDescriptor type;

    public LocalClassRef(TypeDescriptor type) {
        this.type = type;
    }

    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof LocalClassRef) && this.type.equals(((LocalClassRef) obj).type));
    }

    public final int hashCode() {
        return this.type.hashCode();
    }

    public final String toString() {
        return "LocalClass(type=" + this.type + ")";
    }
}
