/*
 * Provides a shared empty byte array and two int hash helpers. The static initializer also builds
 * an empty reader over that array and pushes a zero limit. Any InvalidDataException from that step
 * is rethrown unchecked, so a failure there stops class initialization.
 */
package unnamed;

import java.nio.ByteBuffer;

public abstract class ByteHashes {
    public static final byte[] EMPTY_BYTES;

    static {
        byte[] empty = new byte[0];
        EMPTY_BYTES = empty;
        ByteBuffer.wrap(empty);
        ByteArrayReader reader = new ByteArrayReader(EMPTY_BYTES, 0, 0, false);
        try {
            reader.pushLimit(0);
        } catch (InvalidDataException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Folds the high 32 bits onto the low 32. For (1L << 32) | 5, the halves 1 and 5 XOR to 4.
     */
    public static int hashLong(long value) {
        return (int) (value ^ (value >>> 32));
    }

    /**
     * Computes a factor-31 hash over bytes[offset, offset+length), adding signed byte values.
     * Starting from hash 1 over {2, 3}: 1*31+2=33, then 33*31+3=1026. A non-positive length
     * returns the hash unchanged.
     */
    public static int updateHash(int hash, int offset, int length, byte[] bytes) {
        for (int index = offset; index < offset + length; index++) {
            hash = (hash * 31) + bytes[index];
        }
        return hash;
    }
}
