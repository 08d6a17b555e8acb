/*
 * Wraps an int whose 32 bits are read as an unsigned number. Equality and hashing use the raw
 * bits, while compareTo and toString treat them as unsigned.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class UnsignedInt implements Comparable {
    public final int value;

    public UnsignedInt(int value) {
        this.value = value;
    }

    @Override
    public final int compareTo(Object obj) {
        // A non-UnsignedInt argument fails this cast with ClassCastException.
        int other = ((UnsignedInt) obj).value;
        // Example: -1 (all bits set) becomes 0x7FFFFFFF and 1 becomes 0x80000001, so -1 ranks
        // above 1, as 4294967295 should.
        int a = this.value;
        // Flipping the sign bit makes the signed comparison order values as unsigned
        return Intrinsics.compare(a ^ Integer.MIN_VALUE, other ^ Integer.MIN_VALUE);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof UnsignedInt)) {
            return false;
        } else {
            int a = this.value;
            int b = ((UnsignedInt) obj).value;
            return a == b;
        }
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(value);
    }

    @Override
    public final String toString() {
        // The mask to long drops sign extension, so a value of -1 prints as 4294967295.
        return String.valueOf(this.value & 0xffffffffL);
    }
}
