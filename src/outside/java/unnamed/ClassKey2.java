/*
 * Key wrapping a KClassifier. It is equal and hashed by that classifier and prints as the name of
 * the mapped Java class.
 */
package unnamed;

public final class ClassKey2 {

    public final KClassifier type;

    public ClassKey2(KClassifier type) {
        // Calling getClass forces a null check, so a null type fails at construction instead of
        // later.
        type.getClass();
        this.type = type;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof ClassKey2)) {
            return false;
        }
        KClassifier type = ((ClassKey2) other).type;
        return ArgumentChecker.areEqual(this.type, type);
    }

    @Override
    public final int hashCode() {
        return type.hashCode();
    }

    @Override
    public final String toString() {
        return ClassMapping.javaClassOf(type).getName();
    }
}
