/*
 * Wraps a long that must be greater than zero; zero or negative values fail construction.
 */
package unnamed;

public final class PositiveLong {
    public final long value;

    public PositiveLong(long j) {
        this.value = j;
        if (!(j > 0)) {
            Failures.illegalArgument("Failed requirement.");
            throw null;
        }
    }
}
