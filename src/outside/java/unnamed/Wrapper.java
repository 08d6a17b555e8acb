/*
 * Exposes a size animation as a SizeTarget through its delegate.
 */
package unnamed;

public final class Wrapper implements SizeTarget {
    public final SizeAnimation delegate;

    public Wrapper(SizeAnimation delegate) {
        this.delegate = delegate;
    }
}
