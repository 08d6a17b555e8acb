/*
 * Identifies a class by its Class object alone. origin is carried but ignored by equals and
 * hashCode, so keys for the same class with different origins are equal.
 */
package unnamed;

public final class ClassKey {
    public final Class type;
    public final ClassOrigin origin;

    public ClassKey(Class type, ClassOrigin origin) {
        this.type = type;
        this.origin = origin;
    }

    public final String resourcePath() {
        // Gives the class-file resource path; for example, a.b.C becomes a/b/C.class, and nested
        // classes keep their $ in the name.
        String name = this.type.getName().replace('.', '/');
        return name + ".class";
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ClassKey) {
            return this.type.equals(((ClassKey) obj).type);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.type.hashCode();
    }

    @Override
    public final String toString() {
        return ClassKey.class.getName() + ": " + this.type;
    }
}
