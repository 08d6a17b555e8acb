/*
 * Holds the owner, key, two loaders, state, scope and callbacks for a deferred load, plus one
 * disposable slot and a version. dispose picks the release path by the slot's runtime type. A
 * SlotHandle is released with the version and the owner's key, a DisposableHandle is disposed, and
 * anything else, null included, is ignored.
 */
package unnamed;

public final class DeferredDisposable {
    public final OwnerScope owner;
    public final Object key;
    public final ComposeFunction3 loader;
    public final ComposeFunction3 fallbackLoader;
    public final Object state;
    public final LambdaWithArity scope;
    public final CallbackRegistry callbacks;
    public Object disposable;
    /**
     * Starts at -1; dispose hands the current value to release.
     */
    public int version;

    public DeferredDisposable(OwnerScope owner, Object key, ComposeFunction3 loader, ComposeFunction3 fallbackLoader,
                              Object state, LambdaWithArity scope, CallbackRegistry callbacks) {
        this.owner = owner;
        this.key = key;
        this.loader = loader;
        this.fallbackLoader = fallbackLoader;
        this.state = state;
        this.scope = scope;
        this.callbacks = callbacks;
        this.version = -1;
    }

    public final void dispose() {
        Object disposable = this.disposable;
        // SlotHandle is tested first, so an object that is both kinds is only released and never
        // disposed.
        if (disposable instanceof SlotHandle handle) {
            handle.release(this.version, this.owner.key);
        } else {
            DisposableHandle closeable = disposable instanceof DisposableHandle ? (DisposableHandle) disposable : null;
            if (closeable != null) {
                closeable.dispose();
            }
        }
    }
}
