/*
 * Read-only property reference whose reflected form comes from
 * ReflectionSupport.factory.property1. get calls that property's getter with the receiver as its
 * single argument, and invoke delegates to get.
 */
package unnamed;

public class PropertyAccessor extends SyntheticPropertyReference implements ReadableProperty {

    public PropertyAccessor(final Class clazz, final String name, final String signature, final int flags) {
        super(ReceiverMarker.NONE, clazz, name, signature, flags);
    }

    @Override
    public final PropertyGetter getGetter() {
        return ((ReadableProperty)super.getReflected()).getGetter();
    }

    @Override
    public final ReflectedCallable computeReflected() {
        return ReflectionSupport.factory.property1(this);
    }

    @Override
    public Object get(final Object receiver) {
        final PropertyGetter getter = this.getGetter();
        // The getter must be a CallableGetter, or the cast fails with ClassCastException.
        return ((CallableGetter) getter).call(new Object[] { receiver });
    }

    @Override
    public final Object invoke(final Object receiver) {
        return this.get(receiver);
    }

}
