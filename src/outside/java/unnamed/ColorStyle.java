/*
 * Foreground style backed by a single packed color long, with no brush. Equality, hashing and text
 * all go through that long.
 */
package unnamed;

public final class ColorStyle implements ForegroundStyle {
    public final long value;

    public ColorStyle(long value) {
        this.value = value;
        // Construction fails for the value 16. The message points callers to
        // TextForegroundStyle.Unspecified instead.
        if (!(value != 16)) {
            InlineChecks.fail("ColorStyle value must be specified, use TextForegroundStyle.Unspecified instead.");
        }
    }

    @Override // unnamed.ForegroundStyle
    public final float alpha() {
        // Alpha is derived from the packed long each time rather than stored.
        return ColorValue.alpha(this.value);
    }

    @Override // unnamed.ForegroundStyle
    public final long color() {
        return this.value;
    }

    @Override // unnamed.ForegroundStyle
    public final Brush brush() {
        return null;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ColorStyle)) {
                return false;
            }
            int marker = ColorValue.MARKER;
            // Compares the raw longs, so two styles are equal only when their packed values match.
            return ValueEquality.same(this.value, ((ColorStyle) obj).value);
        }
        return true;
    }

    public final int hashCode() {
        int marker = ColorValue.MARKER;
        return Long.hashCode(this.value);
    }

    public final String toString() {
        return StringJoin.concat("ColorStyle(value=", ColorValue.describe(this.value), ")");
    }
}
