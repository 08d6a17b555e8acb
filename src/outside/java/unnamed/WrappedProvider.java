/*
 * A ProviderBase built from a single ep1 function, adding nothing of its own.
 */
package unnamed;

public final class WrappedProvider
        extends ProviderBase {

    public WrappedProvider(ep1 c) {
        super(c);
    }
}
