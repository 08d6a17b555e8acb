/*
 * A two-float offset packed into one long, with x in the high 32 bits and y in the low 32, each
 * stored as raw float bits. The static helpers unpack both halves, work on each coordinate
 * separately and repack, so callers can use bare longs. Instances only wrap a long for equality,
 * hashing and printing.
 */
package unnamed;

public final class PackedOffset {
    public final long packedValue;

    /**
     * Mask bit 1 keeps the old x, otherwise x becomes 0.0. Mask bit 2 keeps the old y, otherwise y
     * becomes the given value. Packed (3, 4) with y 7 and mask 1 gives (3, 7).
     */
    public static long copyWith(long packedValue, float y, int mask) {
        float newX = 0.0F;
        if ((mask & 1) != 0) {
            // The shift is arithmetic, but the int cast keeps only the low 32 bits, so x's bits
            // come back intact.
            newX = Float.intBitsToFloat((int)(packedValue >> 32));
        }

        float newY;
        if ((mask & 2) != 0) {
            newY = Float.intBitsToFloat((int)(packedValue & 4294967295L));
        } else {
            newY = y;
        }

        // Masking y's bits to the low word stops sign extension from overwriting x in the high
        // word.
        return (long)Float.floatToRawIntBits(newX) << 32 | Float.floatToRawIntBits(newY) & 4294967295L;
    }

    public static final boolean isSameOffset(long packedValue, long other) {
        // Compares raw bits, so 0.0 and -0.0 differ while identical NaN patterns are equal.
        return packedValue == other;
    }

    public static final float getDistance(long packedValue) {
        float x = Float.intBitsToFloat((int)(packedValue >> 32));
        float y = Float.intBitsToFloat((int)(packedValue & 4294967295L));
        // Euclidean length: (3, 4) gives 5.
        return (float)Math.sqrt(y * y + x * x);
    }

    public static final float getDistanceSquared(long packedValue) {
        float x = Float.intBitsToFloat((int)(packedValue >> 32));
        float y = Float.intBitsToFloat((int)(packedValue & 4294967295L));
        // The same sum without the square root: (3, 4) gives 25.
        return y * y + x * x;
    }

    public static final long minusOffset(long packedValue, long other) {
        float x = Float.intBitsToFloat((int)(packedValue >> 32)) - Float.intBitsToFloat((int)(other >> 32));
        float y = Float.intBitsToFloat((int)(packedValue & 4294967295L)) - Float.intBitsToFloat((int)(other & 4294967295L));
        return (long)Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 4294967295L;
    }

    public static final long plusOffset(long packedValue, long other) {
        float x = Float.intBitsToFloat((int)(packedValue >> 32)) + Float.intBitsToFloat((int)(other >> 32));
        float y = Float.intBitsToFloat((int)(packedValue & 4294967295L)) + Float.intBitsToFloat((int)(other & 4294967295L));
        return (long)Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 4294967295L;
    }

    /**
     * Scales both coordinates; note that the scalar comes before the packed value.
     */
    public static final long timesOffset(float scalar, long packedValue) {
        float x = Float.intBitsToFloat((int)(packedValue >> 32)) * scalar;
        float y = Float.intBitsToFloat((int)(packedValue & 4294967295L)) * scalar;
        return (long)Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 4294967295L;
    }

    public static String formatOffset(long packedValue) {
        // both coordinates NaN marks the unspecified offset
        if ((packedValue & 0x7FFFFFFF7FFFFFFFL) == 9205357640488583168L) {
            return "Offset.Unspecified";
        } else {
            return StringConcat.join("Offset(", FloatFormat.format(Float.intBitsToFloat((int)(packedValue >> 32))), ", ",
                    FloatFormat.format(Float.intBitsToFloat((int)(packedValue & 4294967295L))), ")");
        }
    }

    public PackedOffset(long packedValue) {
        this.packedValue = packedValue;
    }

    @Override
    public final boolean equals(Object other) {
        // Equal only to another PackedOffset with identical bits.
        if (other instanceof PackedOffset) {
            long otherValue = ((PackedOffset) other).packedValue;
            if (this.packedValue == otherValue) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same long that equals compares, so equal offsets hash alike.
        return Long.hashCode(packedValue);
    }

    @Override
    public final String toString() {
        return formatOffset(packedValue);
    }
}
