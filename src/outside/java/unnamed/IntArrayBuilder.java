/*
 * A growable int buffer in which values holds the capacity and size counts the entries in use.
 * toImmutable copies only the first size entries, so later writes never reach the returned
 * IntArrayValue.
 */
package unnamed;

import java.util.Arrays;

public final class IntArrayBuilder extends ArrayBuilderBase {
    public int[] values;
    public int size;

    @Override
    public final Object toImmutable() {
        int[] copyOf = Arrays.copyOf(this.values, this.size);
        return new IntArrayValue(copyOf);
    }

    @Override
    public final void ensureCapacity(int i) {
        int[] iArr = this.values;
        if (iArr.length < i) {
            // Grows to the larger of double the length and the request. For example, a length of 4
            // asked for 5 becomes 8, and asked for 20 becomes 20.
            int length = iArr.length * 2;
            if (i < length) {
                i = length;
            }
            this.values = Arrays.copyOf(iArr, i);
        }
    }

    @Override
    public final int getSize() {
        return this.size;
    }
}
