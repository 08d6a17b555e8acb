/*
 * Foreground style that paints with a shader source at a given alpha instead of a solid color;
 * equality and hashing cover both the source and the alpha.
 */
package unnamed;

public final class BrushStyle implements ForegroundStyle {
    public final float alpha;
    public final ShaderSource value;

    public BrushStyle(ShaderSource source, float f) {
        this.value = source;
        this.alpha = f;
    }

    @Override
    public final float getAlpha() {
        return this.alpha;
    }

    @Override
    public final long getColor() {
        int stable = PackedColor.stable;
        // Always reports PackedColor.UNSPECIFIED, because the paint comes from the brush, not from
        // a color.
        return PackedColor.UNSPECIFIED;
    }

    @Override
    public final BrushSource getValue() {
        return this.value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BrushStyle)) {
            return false;
        }
        BrushStyle brushStyle = (BrushStyle) other;
        // Float.compare makes a NaN alpha equal to itself and tells 0.0 from -0.0, which keeps
        // equals consistent with Float.hashCode in hashCode.
        return this.value.equals(brushStyle.value) && Float.compare(this.alpha, brushStyle.alpha) == 0;
    }

    @Override
    public final int hashCode() {
        // Combines the two hashes as value hash times 31 plus alpha hash.
        return Float.hashCode(this.alpha) + (this.value.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "BrushStyle(value=" + this.value + ", alpha=" + this.alpha + ")";
    }
}
