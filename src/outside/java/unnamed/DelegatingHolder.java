/*
 * Holds a single MultiKindWrapper as a SourceHolder and has no behaviour of its own.
 */
package unnamed;

public final class DelegatingHolder implements SourceHolder {
    public final MultiKindWrapper source;

    public DelegatingHolder(MultiKindWrapper source) {
        this.source = source;
    }
}
