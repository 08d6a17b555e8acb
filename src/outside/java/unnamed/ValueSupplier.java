/*
 * ParamState whose invoke returns the wrapped ValueBox itself, whatever the kind byte holds.
 */
package unnamed;

public final class ValueSupplier implements ParamState {
    public final byte kind;
    public final ValueBox value;

    public ValueSupplier(ValueBox value, byte kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        byte b = this.kind;
        return this.value;
    }
}
