/*
 * Pairs an insertion-ordered map of encoders with a list of conditions. Equality, hash and text
 * form are all derived from those two fields alone.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;

public final class CompressionOptions {

    public final LinkedHashMap encoders;
    public final List conditions;

    public CompressionOptions(LinkedHashMap encoders, List conditions) {
        this.encoders = encoders;
        this.conditions = conditions;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompressionOptions)) {
            return false;
        }
        CompressionOptions other = (CompressionOptions) obj;
        // Both collections are compared with their own equals, so options built from separate but
        // equal collections are equal.
        if (this.encoders.equals(other.encoders) && this.conditions.equals(other.conditions)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // The encoders hash is multiplied by 31 and the conditions hash is added, so swapping the
        // two fields' contents changes the result.
        int iHashCode = this.encoders.hashCode() * 31;
        return this.conditions.hashCode() + iHashCode;
    }

    public final String toString() {
        return "CompressionOptions(encoders=" + this.encoders + ", conditions=" + this.conditions + ")";
    }
}
