/*
 * Float rectangle with left, top, right and bottom edges. It can be clipped to bounds, tested for
 * emptiness, shifted by a packed offset and printed.
 */
package unnamed;

public final class MutableRect {
    public float left = 0.0f;
    public float top = 0.0f;
    public float right = 0.0f;
    public float bottom = 0.0f;

    /**
     * Keeps the larger left and top and the smaller right and bottom, so the rectangle shrinks to
     * the overlap. For example, (0,0,10,10) with (5,5,20,20) gives (5,5,10,10).
     */
    public final void union(float left, float top, float right, float bottom) {
        this.left = Math.max(left, this.left);
        this.top = Math.max(top, this.top);
        this.right = Math.min(right, this.right);
        this.bottom = Math.min(bottom, this.bottom);
    }

    public final boolean isEmpty() {
        // The non-short-circuit | evaluates both comparisons; zero width or zero height counts as
        // empty.
        return left >= right | top >= bottom;
    }

    /**
     * The high 32 bits hold the float bits of dx, and the low 32 bits hold those of dy.
     */
    public final void offset(long packedOffset) {
        float dx = Float.intBitsToFloat((int) (packedOffset >> 32));
        float dy = Float.intBitsToFloat((int) (packedOffset & 4294967295L));
        left += dx;
        top += dy;
        right += dx;
        bottom += dy;
    }

    @Override
    public final String toString() {
        String l = FloatFormatting.formatFloat(left);
        String t = FloatFormatting.formatFloat(top);
        String r = FloatFormatting.formatFloat(right);
        String b = FloatFormatting.formatFloat(bottom);
        return StringBuilders.startWith("MutableRect(", l, ", ", t, ", ").append(r).append(", ").append(b).append(")").toString();
    }
}
