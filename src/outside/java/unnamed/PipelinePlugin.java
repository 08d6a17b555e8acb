/*
 * Server plugin whose install accepts route and call pipelines, verifying route pipelines first
 * and reporting any other type through Failures.unsupported before returning null. For an accepted
 * pipeline, transform builds the config, the caller's configure callback adjusts it, and
 * PluginSetup runs scope in a context holding the pipeline, config and key; install then returns a
 * new UiDefaults. getKey returns the key made once in the constructor.
 */
package unnamed;

public final class PipelinePlugin implements ServerPlugin {
    public final ConfigFactory transform;
    public final OneArgFunction scope;
    public final TypedKey key;

    public PipelinePlugin(String name, ConfigFactory transform, OneArgFunction scope) {
        this.transform = transform;
        this.scope = scope;
        // The key's descriptor always names UiDefaults, the type install returns, whatever name is
        // passed.
        ClassRef classRef = Reflections.FACTORY.classOf(UiDefaults.class);
        TypeRef typeRef = null;
        try {
            typeRef = Reflections.typeOf(UiDefaults.class);
        } catch (Throwable e) {
            // full type information is optional for the key
        }
        TypeDescriptor descriptor = new TypeDescriptor(classRef, false, typeRef);
        key = new TypedKey(name, descriptor);
    }

    @Override
    public final Object install(PipelineBase pipeline, OneArgFunction configure) {
        AppPipeline appPipeline = (AppPipeline) pipeline;
        if (appPipeline instanceof RoutePipeline) {
            RouteChecks.verify((RoutePipeline) appPipeline);
        } else if (!(appPipeline instanceof CallPipeline)) {
            Class pipelineClass = appPipeline.getClass();
            Failures.unsupported(Reflections.FACTORY.classOf(pipelineClass), "Unsupported pipeline type: ");
            return null;
        }
        Object config = transform.invoke(appPipeline);
        configure.invoke(config);
        PluginSetup.configure(new PluginContext(appPipeline, config, key), scope);
        return new UiDefaults((byte) 0);
    }

    @Override
    public final TypedKey getKey() {
        return key;
    }
}
