/*
 * Exposes a PropertyImpl as a getter. invoke reads its current value, and asState and asStateFlow
 * both return that same source object.
 */
package unnamed;

public final class LazyValueAdapter extends PropertyAccessorBase implements PropertyGetter {
    public final PropertyImpl source;

    @Override
    public final Object invoke() {
        return this.source.get();
    }

    @Override
    public final PropertyRef asState() {
        return this.source;
    }

    @Override
    public final CallableRef asStateFlow() {
        return this.source;
    }

    public LazyValueAdapter(PropertyImpl source) {
        this.source = source;
    }
}
