/*
 * Exposes a lazily built DelegateImpl through the BaseEntry and Accessor interfaces. get, invoke,
 * getDelegateBase and getReader all go through delegate.getValue() and cast the result to
 * DelegateImpl, so a value of any other type fails with ClassCastException. rebind creates a new
 * entry with the same property name and a new owner and descriptor, and that entry sets up its own
 * delegate.
 */
package unnamed;

public class LazyHolderEntry extends BaseEntry implements Accessor {
    public final ValueSource delegate;

    @Override
    public final Object get(Object obj) {
        return ((DelegateImpl) this.delegate.getValue()).read(obj);
    }

    @Override
    public final Object invoke(Object obj) {
        return get(obj);
    }

    @Override
    public final DelegateBase getDelegateBase() {
        return (DelegateImpl) this.delegate.getValue();
    }

    public LazyHolderEntry copyWith(Owner owner, Descriptor descriptor) {
        return new LazyHolderEntry(owner, getPropertyName(), descriptor);
    }

    @Override
    public CallableEntry rebind(Owner owner, Descriptor descriptor) {
        return copyWith(owner, descriptor);
    }

    @Override
    public final ValueReader getReader() {
        return (DelegateImpl) this.delegate.getValue();
    }

    public LazyHolderEntry(Owner owner, String name, String descriptor, Object source) {
        super(owner, name, descriptor, source);
        // The delegate is a Utils.lazy value in PUBLICATION mode, whose factory is a LazyFactory
        // of kind 0 bound to this entry. Both constructors set it up the same way.
        this.delegate = Utils.lazy(LazyThreadSafetyMode.PUBLICATION, new LazyFactory(this, (byte) 0));
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        Utils.lazy(mode, new LazyFactory(this, (byte) 1));
    }

    public LazyHolderEntry(Owner owner, PropertyName name, Descriptor descriptor) {
        super(owner, name, descriptor);
        this.delegate = Utils.lazy(LazyThreadSafetyMode.PUBLICATION, new LazyFactory(this, (byte) 0));
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        Utils.lazy(mode, new LazyFactory(this, (byte) 1));
    }
}
