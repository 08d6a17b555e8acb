/*
 * Value type that pairs an integer mode with an animated flag. It offers two shared instances, and
 * equality covers both fields.
 */
package unnamed;

public final class TextMotion {
    public static final TextMotion STATIC = new TextMotion(2, false);
    public static final TextMotion ANIMATED = new TextMotion(1, true);
    public final int mode;
    public final boolean animated;

    public TextMotion(int i, boolean z) {
        this.mode = i;
        this.animated = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextMotion)) {
            return false;
        }
        TextMotion other = (TextMotion) obj;
        int i = other.mode;
        if (this.mode == i) {
            return this.animated == other.animated;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = Integer.hashCode(this.mode) * 31;
        return Boolean.hashCode(this.animated) + i;
    }

    @Override
    public final String toString() {
        // Only values equal to one of the two constants get a name. For example, mode 1 with
        // animated false matches neither constant and prints Invalid.
        return equals(STATIC) ? "TextMotion.Static" : equals(ANIMATED) ? "TextMotion.Animated" : "Invalid";
    }
}
