/*
 * Example: {1f, 2f} packs to 0x3F80000040000000. The mask stops a height with its sign bit set
 * from spilling ones over the width's bits.
 */
package unnamed;

/**
 * Packs a width and height into one long, the width in the high 32 bits, as Compose keeps a size.
 */
public final class SizeUtils {
    public static long pack(float[] size) {
        return ((long) Float.floatToRawIntBits(size[0]) << 32) | (Float.floatToRawIntBits(size[1]) & 0xffffffffL);
    }
}
