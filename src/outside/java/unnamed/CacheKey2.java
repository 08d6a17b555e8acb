/*
 * Composite key made of a SourceText and an int index; two keys are equal only when both parts
 * match.
 */
package unnamed;

public final class CacheKey2 {

    public final SourceText source;
    public final int index;

    public CacheKey2(SourceText source, int i) {
        this.source = source;
        this.index = i;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CacheKey2)) {
            return false;
        }
        CacheKey2 that = (CacheKey2) other;
        return this.index == that.index && this.source.equals(that.source);
    }

    @Override
    public final int hashCode() {
        // The source hash times 31 plus the index, so keys for one source with indexes 0 and 1
        // hash exactly one apart.
        return this.source.hashCode() * 31 + this.index;
    }
}
