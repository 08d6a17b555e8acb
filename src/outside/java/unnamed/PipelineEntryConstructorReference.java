/*
 * A singleton two-argument function that builds a PipelineEntry from a subject object and a
 * pipeline context, while carrying the metadata of a constructor reference. invoke checks both
 * arguments for null before calling the constructor.
 */
package unnamed;

public final class PipelineEntryConstructorReference extends ConstructorReferenceBase implements TwoArgFunction {
    public static final PipelineEntryConstructorReference INSTANCE;

    static {
        // Arity 2 and the constructor signature string describe the same two parameters that
        // invoke receives.
        INSTANCE = new PipelineEntryConstructorReference(2, PipelineEntry.class, "<init>", "<init>(Ljava/lang/Object;Lio/ktor/util/pipeline/PipelineContext;)V", 0);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final ValueHolder2 context = (ValueHolder2)o2;
        o.getClass();
        context.getClass();
        return new PipelineEntry(o, context);
    }

    public PipelineEntryConstructorReference(final int arity, final Class owner, final String name, final String signature, final int flags) {
        super(arity, owner, name, signature, flags);
    }
}
