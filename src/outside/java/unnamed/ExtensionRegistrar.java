/*
 * Function reference of arity one bound to ProtoExtensions.registerAllExtensions. A single shared
 * instance is created in the static initializer; invoking it casts its argument to an extension
 * registry, registers the extensions into it and returns Unit.
 */
package unnamed;

public final class ExtensionRegistrar extends FunctionReferenceBase implements ActionHandler {
    public static final ExtensionRegistrar registerAll;

    static {
        ExtensionRegistrar extensionRegistrar = new ExtensionRegistrar(1, ProtoExtensions.class, "registerAllExtensions", "registerAllExtensions(Lorg/jetbrains/kotlin/protobuf/ExtensionRegistryLite;)V", 0);
        registerAll = extensionRegistrar;
    }

    public ExtensionRegistrar(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object registry) {
        ProtoExtensions.registerAllExtensions((ExtensionRegistryLite) registry);
        return Unit.INSTANCE;
    }

}
