/*
 * Holds a single DelegateTarget as the Delegating implementation.
 */
package unnamed;

public final class DelegatingWrapper implements Delegating {
    public final DelegateTarget wrapped;

    public DelegatingWrapper(DelegateTarget wrapped) {
        this.wrapped = wrapped;
    }
}
