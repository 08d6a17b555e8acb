/*
 * Supplies a value from a DataSource, picking how to read it by the kind code fixed at
 * construction.
 */
package unnamed;

public final class KindedSupplier implements ParamState {
    public final byte kind;
    public final DataSource source;

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        DataSource source = this.source;

        // Kind 0 wraps readRaw in a ValueBox, and kind 1 calls read(true). Kind 2 calls
        // read(false) when LayoutUtil.isEnabled holds and readDefault otherwise. Any other kind
        // resolves readConfig through LayoutUtil.
        if (kind == 0) {
            return ValueBox.wrap(source.readRaw());
        }
        if (kind == 1) {
             return source.read(true);
        }
        if (kind == 2) {
            return LayoutUtil.isEnabled(source) ? source.read(false) : source.readDefault();
        }
        return LayoutUtil.resolve(source, source.readConfig());
    }

    public KindedSupplier(DataSource source, byte kind) {
        this.kind = kind;
        this.source = source;
    }
}
