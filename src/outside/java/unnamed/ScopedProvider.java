/*
 * Scoped entry that returns the key it was built with. The source must not be null, while key is
 * not checked.
 */
package unnamed;

public final class ScopedProvider implements ScopedEntry {
    public final ScopeKey key;
    public final ScopeSource source;

    public ScopedProvider(ScopeKey key, ScopeSource source) {
        source.getClass();
        this.key = key;
        this.source = source;
    }

    @Override
    public final ScopeKey getKey() {
        return key;
    }
}
