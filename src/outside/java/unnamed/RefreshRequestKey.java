/*
 * Adapts a RefreshRequester to RefreshProvider. Its refresh key is a bound reference to the
 * owner's requestRefresh method, and equals and hashCode both go through that key. setIdentity
 * records a DelayedRunnable on the owner under the owner's lock and then triggers a refresh.
 */
package unnamed;

public final class RefreshRequestKey implements RefreshProvider {
    public final RefreshRequester owner;

    public RefreshRequestKey(RefreshRequester owner) {
        this.owner = owner;
    }

    @Override
    public final ValueHolder getRefreshKey() {
        RefreshRequester refreshRequester = this.owner;
        // A new reference object is built on every call.
        return new BoundFunctionReference(1, refreshRequester,
                RefreshRequester.class, "requestRefresh",
                "requestRefresh(Ljava/lang/Runnable;)V", 0);
    }

    public final void setIdentity(DelayedRunnable identity) {
        identity.getClass();
        RefreshRequester refreshRequester = this.owner;
        // Holding the owner's lock makes the closed/active check and the identity write one step
        // for other threads that use the same lock.
        synchronized (refreshRequester.lock) {
            if (refreshRequester.closed || !refreshRequester.isActive()) {
                return;
            }
            // An explicit identity takes precedence over defaultIdentity. A new identity is stored
            // only when both are null or the current one is the same object; otherwise the owner
            // is failed.
            DelayedRunnable current = refreshRequester.identity != null
                    ? refreshRequester.identity
                    : refreshRequester.defaultIdentity;
            if (current != null && current != identity) {
                refreshRequester.fail(
                        new IllegalStateException("Built-in Metrics refresh identity changed"));
            } else {
                refreshRequester.identity = identity;
            }
        }
        // refresh() runs outside the lock and is reached even after fail(), but not after the
        // early return for a closed or inactive owner.
        refreshRequester.refresh();
    }

    @Override
    public final boolean equals(Object obj) {
        return !(obj instanceof RefreshRequestKey)
                ? false
                : this.getRefreshKey().equals(
                ((RefreshProvider) obj).getRefreshKey()
        );
    }

    @Override
    public final int hashCode() {
        return this.getRefreshKey().hashCode();
    }
}
