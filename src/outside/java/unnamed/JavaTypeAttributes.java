/*
 * Immutable set of flags describing how a Java type is used, plus the type parameters already
 * visited and an optional default type. The mask constructor and copy both take an int mask. Its
 * bits choose, per field, between the given argument and a default or the original's value.
 * Equality and hashing cover every field except the visited set.
 */
package unnamed;

import java.util.Set;

public final class JavaTypeAttributes {

    public final TypeUsageKind howThisTypeIsUsed;
    public final FlexibleBound flexibility;
    public final boolean isRaw;
    public final boolean isForAnnotationParameter;

    /**
     * Ignored by equals and hashCode, so attributes that differ only in this set compare equal.
     */
    public final Set visitedTypeParameters;

    public final SimpleTypeModel defaultType;

    public JavaTypeAttributes(TypeUsageKind usage, boolean isRaw, boolean isForAnnotationParameter, Set visited, int mask) {
        // Flexibility is always INFLEXIBLE and defaultType null here. Mask bit 4 forces isRaw
        // false, bit 8 forces isForAnnotationParameter false, and bit 16 drops the visited set to
        // null. E.g. mask 20 yields isRaw false and no visited set, whatever was passed.
        this(usage, FlexibleBound.INFLEXIBLE, (mask & 4) != 0 ? false : isRaw, (mask & 8) != 0 ? false : isForAnnotationParameter, (mask & 16) != 0 ? null : visited, null);
    }

    public static JavaTypeAttributes copy(JavaTypeAttributes javaTypeAttributes, FlexibleBound flexibility, boolean isRaw, Set set, SimpleTypeModel defaultType, int mask) {
        // Mask bits 2, 4, 16 and 32 keep the original's flexibility, isRaw, visited set and
        // default type instead of the arguments; e.g. mask 6 takes flexibility and isRaw from the
        // original and the rest from the call.
        if ((mask & 2) != 0) {
            flexibility = javaTypeAttributes.flexibility;
        }
        boolean raw = (mask & 4) != 0 ? javaTypeAttributes.isRaw : isRaw;
        if ((mask & 16) != 0) {
            set = javaTypeAttributes.visitedTypeParameters;
        }
        Set set2 = set;

        if ((mask & 32) != 0) {
            defaultType = javaTypeAttributes.defaultType;
        }
        SimpleTypeModel newDefaultType = defaultType;

        javaTypeAttributes.getClass();

        // Usage and the annotation-parameter flag always come from the original; copy cannot
        // change them.
        TypeUsageKind howThisTypeIsUsed = javaTypeAttributes.howThisTypeIsUsed;
        howThisTypeIsUsed.getClass();
        flexibility.getClass();

        return new JavaTypeAttributes(howThisTypeIsUsed, flexibility, raw, javaTypeAttributes.isForAnnotationParameter, set2, newDefaultType);
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof JavaTypeAttributes)) {
            return false;
        }
        JavaTypeAttributes javaTypeAttributes = (JavaTypeAttributes) obj;
        return ArgumentChecker.areEqual(javaTypeAttributes.defaultType, this.defaultType) && javaTypeAttributes.howThisTypeIsUsed == this.howThisTypeIsUsed && javaTypeAttributes.flexibility == this.flexibility && javaTypeAttributes.isRaw == this.isRaw && javaTypeAttributes.isForAnnotationParameter == this.isForAnnotationParameter;
    }

    public final int hashCode() {
        TypeModel type = this.defaultType;
        int defaultHash = type != null ? type.hashCode() : 0;
        // Each step computes h * 31 + field + h, i.e. h * 32 + field. With no default type the
        // start is 0, so usageHash equals the usage's own hash.
        int usageHash = this.howThisTypeIsUsed.hashCode() + (defaultHash * 31) + defaultHash;
        int flexibilityHash = this.flexibility.hashCode() + (usageHash * 31) + usageHash;
        int rawHash = (flexibilityHash * 31) + (this.isRaw ? 1 : 0) + flexibilityHash;
        return (rawHash * 31) + (this.isForAnnotationParameter ? 1 : 0) + rawHash;
    }

    public final String toString() {
        return "JavaTypeAttributes(howThisTypeIsUsed=" + this.howThisTypeIsUsed + ", flexibility=" + this.flexibility + ", isRaw=" + this.isRaw + ", isForAnnotationParameter=" + this.isForAnnotationParameter + ", visitedTypeParameters=" + this.visitedTypeParameters + ", defaultType=" + this.defaultType + ")";
    }

    public JavaTypeAttributes(TypeUsageKind usage, FlexibleBound flexibility, boolean isRaw, boolean isForAnnotationParameter, Set visited, SimpleTypeModel defaultType) {


        this.howThisTypeIsUsed = usage;
        this.flexibility = flexibility;
        this.isRaw = isRaw;
        this.isForAnnotationParameter = isForAnnotationParameter;
        this.visitedTypeParameters = visited;
        this.defaultType = defaultType;
    }
}
