/*
 * Holds a single HolderDelegate that is supplied at construction.
 */
package unnamed;

public final class DelegateHolder {

    public final HolderDelegate delegate;

    public DelegateHolder(HolderDelegate holderDelegate) {
        this.delegate = holderDelegate;
    }
}
