/*
 * Ties a coroutine context to a lifecycle registry. If the registry is already destroyed at
 * construction, the context is cancelled at once. Otherwise it is cancelled on the first state
 * change whose state compares at or below DESTROYED, and the observer unregisters itself then.
 */
package unnamed;

public final class LifecycleOwnerObserver implements LifecycleEventObserver, CoroutineScope {
    public final LifecycleRegistry lifecycle;
    public final CoroutineContext owner;

    public LifecycleOwnerObserver(LifecycleRegistry lifecycle, CoroutineContext owner) {
        this.lifecycle = lifecycle;
        this.owner = owner;
        if (lifecycle.state == State.DESTROYED) {
            WorkUrlGenerator.cancel(owner, null);
        }
    }

    @Override // unnamed.CoroutineScope
    public final CoroutineContext getCoroutineContext() {
        return this.owner;
    }

    @Override // unnamed.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner source, LifecycleEvent event) {
        LifecycleRegistry lifecycleRegistry = this.lifecycle;
        if (lifecycleRegistry.state.compareTo(State.DESTROYED) <= 0) {
            // The observer is removed before the context is cancelled, so no later event reaches
            // it again.
            lifecycleRegistry.removeObserver(this);
            WorkUrlGenerator.cancel(this.owner, null);
        }
    }
}
