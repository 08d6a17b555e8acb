/*
 * Immutable holder for one long value, set once in the constructor.
 */
package unnamed;

public final class DurationHolder {
    public final long value;

    public DurationHolder(long j) {
        this.value = j;
    }
}
