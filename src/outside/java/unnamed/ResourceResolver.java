/*
 * Resolves resources by packing each key and options pair into one request object and passing it
 * to a function that the context's registry builds around a ResolveFunction.
 */
package unnamed;

import java.util.Set;

/** Resolves resources through a memoized lookup keyed by (key, options). */
public final class ResourceResolver {
    public static final Set defaultKeys;
    public final ResourceContext context;
    public final ResolverFunction resolver;

    static {
        LocaleSnapshot current = Environment.DEFAULT.current();
        // Computed once when the class loads, from the default environment's current locale and
        // region.
        defaultKeys = SetBuilders.setOf(new ResourceKey(current.locale(), current.config.region()));
    }

    public ResourceResolver(ResourceContext context) {
        this.context = context;
        resolver = context.registry.memoize(new ResolveFunction(this, (byte) 9));
    }

    public final ResolvedResource resolve(ResourceKey key, ResourceOptions options) {
        // A null key throws NullPointerException here; options are not checked.
        key.getClass();
        ResolveRequest request = new ResolveRequest(key, options);
        return (ResolvedResource) resolver.invoke(request);
    }
}
