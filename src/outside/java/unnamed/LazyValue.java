/*
 * Computes a value once on the first getValue call by running the initializer, then caches it and
 * drops the initializer; the UNINITIALIZED sentinel lets a computed null count as initialized.
 */
package unnamed;

import java.io.Serializable;

public final class LazyValue implements ValueSource, Serializable {

    public ParamState initializer;
    public Object value = ProviderHolder.UNINITIALIZED;

    public LazyValue(ParamState initializer) {
        this.initializer = initializer;
    }

    @Override
    public final boolean isValid() {
        return value != ProviderHolder.UNINITIALIZED;
    }

    @Override
    public final Object getValue() {
        Object p = this.value;
        if (p == ProviderHolder.UNINITIALIZED) {
            ParamState invoke = this.initializer;
            p = invoke.invoke();
            this.value = p;
            this.initializer = null;
        }
        return p;
    }

    @Override
    public final String toString() {
        // toString never triggers the computation.
        return isValid() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
