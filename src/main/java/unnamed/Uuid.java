/*
 * An immutable 128-bit identifier held as two longs. It has unsigned ordering, value equality and
 * the standard 36-character hyphenated hex text form. NIL has both halves set to zero.
 */
package unnamed;

import java.io.Serializable;
import kotlin.text.Charsets;
import kotlin.uuid.UuidKt;

public final class Uuid
        implements Comparable,
        Serializable {
    public static final Uuid NIL;

    public final long mostSignificantBits;
    public final long leastSignificantBits;

    public Uuid(long j, long j2) {
        this.mostSignificantBits = j;
        this.leastSignificantBits = j2;
    }

    /**
     * Compares the high halves first, then the low halves, as unsigned values. XOR with
     * Long.MIN_VALUE flips the sign bit, so a signed compare gives unsigned order. Example: a high
     * half of 0x8000000000000000 is negative as a signed long but sorts after 0x7FFFFFFFFFFFFFFF.
     */
    @Override
    public final int compareTo(Object obj) {
        Uuid uuid = (Uuid) obj;
        uuid.getClass();
        if (this.mostSignificantBits != uuid.mostSignificantBits) {
            return Long.compare(this.mostSignificantBits ^ Long.MIN_VALUE,
                    uuid.mostSignificantBits ^ Long.MIN_VALUE);
        }
        return Long.compare(this.leastSignificantBits ^ Long.MIN_VALUE,
                uuid.leastSignificantBits ^ Long.MIN_VALUE);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Uuid)) {
            return false;
        }
        Uuid uuid = (Uuid) object;
        return this.mostSignificantBits == uuid.mostSignificantBits &&
                this.leastSignificantBits == uuid.leastSignificantBits;
    }

    /**
     * The hash is the XOR of the two halves, so swapping them gives the same hash.
     */
    @Override
    public final int hashCode() {
        return Long.hashCode(this.mostSignificantBits ^ this.leastSignificantBits);
    }

    /**
     * Fills 36 bytes as 8-4-4-4-12 hex groups with dashes at positions 8, 13, 18 and 23. The high
     * half supplies byte ranges 0-4, 4-6 and 6-8, and the low half supplies 0-2 and 2-8.
     */
    @Override
    public final String toString() {
        byte[] bArr = new byte[36];
        UuidKt.formatBytesInto(this.mostSignificantBits, bArr, 0, 0, 4);
        bArr[8] = (byte) '-';
        UuidKt.formatBytesInto(this.mostSignificantBits, bArr, 9, 4, 6);
        bArr[13] = (byte) '-';
        UuidKt.formatBytesInto(this.mostSignificantBits, bArr, 14, 6, 8);
        bArr[18] = (byte) '-';
        UuidKt.formatBytesInto(this.leastSignificantBits, bArr, 19, 0, 2);
        bArr[23] = (byte) '-';
        UuidKt.formatBytesInto(this.leastSignificantBits, bArr, 24, 2, 8);
        return new String(bArr, Charsets.UTF_8);
    }

    static
    {
        NIL = new Uuid(0, 0);
    }
}
