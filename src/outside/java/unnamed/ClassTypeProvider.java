/*
 * Computes a type from source and unwraps it. The result is cast to ValueType for any non-zero
 * kind and to KnownType for kind 0; a mismatched result throws ClassCastException.
 */
package unnamed;

public final class ClassTypeProvider implements Function0 {
    public final byte kind;
    public final LazyType source;

    public ClassTypeProvider(LazyType source, byte kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        if (this.kind != 0) {
            return (ValueType) TypeCasts.unwrap(this.source.compute());
        }
        return (KnownType) TypeCasts.unwrap(this.source.compute());
    }
}
