/*
 * LongMapping whose map returns its input unchanged; for example, map(42) returns 42.
 */
package unnamed;

public final class IdentityLongMapping extends LongMapping {

    public IdentityLongMapping(MappingSource source1, MappingSource source2, int kind) {
        super(source1, source2, kind);
    }

    @Override
    public final long map(long value) {
        return value;
    }
}
