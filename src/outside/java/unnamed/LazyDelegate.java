/*
 * Delegate node that creates its FunctionAdapter lazily through a value source, then sends both
 * dispatch and getDelegate to that same instance. copyWith builds a new LazyDelegate with the same
 * id and callback but an empty modifier block, so the copy gets its own adapter.
 */
package unnamed;

public final class LazyDelegate extends DelegateBase implements DelegateProvider {

    public final ValueSource lazyValue;

    public LazyDelegate(StyleContext styles, String id, Object modifierBlock, CallbackSpec callback, ParentNode parent) {
        super(styles, id, modifierBlock, callback, parent);
        // The initializer captures this, so the adapter wraps this delegate; it runs when getValue
        // is first called, not in the constructor.
        ParamState initializer = () -> new FunctionAdapter(this);
        this.lazyValue = LazyUtils.createLazy(LazyMode.PUBLICATION, initializer);
    }

    @Override
    public final void dispatch(Object event, Object callProperties) {
        ((FunctionAdapter) lazyValue.getValue()).dispatch(event, callProperties);
    }

    @Override
    public final CopyableNode copyWith(StyleContext styles, ParentNode parent) {
        EmptyModifier modifierBlock = EmptyModifier.INSTANCE;
        return new LazyDelegate(styles, id, modifierBlock, callback, parent);
    }

    @Override
    public final Dispatcher getDelegate() {
        return (FunctionAdapter) lazyValue.getValue();
    }
}
