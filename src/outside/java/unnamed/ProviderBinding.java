/*
 * Pairs a BindingContext with a coroutine dispatcher for later use.
 */
package unnamed;

import java.util.Objects;

public final class ProviderBinding implements Binding {
    public final BindingContext context;
    public final CoroutineDispatcher dispatcher;

    public ProviderBinding(BindingContext bindingContext, CoroutineDispatcher coroutineDispatcher) {
        // Only the dispatcher is null-checked; the context may be null.
        Objects.requireNonNull(coroutineDispatcher);
        this.context = bindingContext;
        this.dispatcher = coroutineDispatcher;
    }
}
