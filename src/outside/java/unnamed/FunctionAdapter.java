/*
 * Exposes a LazyDelegate as a two-argument function: both reflection accessors return the
 * delegate, and invoke forwards both arguments to its dispatch and returns Unit.
 */
package unnamed;

public final class FunctionAdapter extends FunctionRefBase implements BinaryHandler {

    public final LazyDelegate delegate;

    public FunctionAdapter(LazyDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final ReflectedFunction getReflected() {
        return this.delegate;
    }

    @Override
    public final FunctionHandle getFunctionHandle() {
        return this.delegate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        this.delegate.dispatch(obj, obj2);
        return UnitValue.INSTANCE;
    }
}
