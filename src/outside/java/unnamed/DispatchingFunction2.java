package unnamed;

/**
 * Forwards to one of two setting item functions chosen by kind: 0 calls PortSettingItem, and any
 * other value calls the failure variant. Kind 0 is PortDialogRestart, the HTTP-port dialog's restart:
 * its lines moved there.
 */
public final class DispatchingFunction2 implements BinaryCallback {
    public final byte kind;
    public final int count;
    public final boolean enabled;
    public final ValueCallback config;
    public final ParamState supplier;

    public DispatchingFunction2(int i, boolean z, ValueCallback valueCallback, ParamState paramState, int i2, byte b) {
        this.kind = b;
        this.count = i;
        this.enabled = z;
        this.config = valueCallback;
        this.supplier = paramState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return new PortDialogRestart(this.count, this.enabled, this.config, this.supplier, 0, this.kind).invoke(obj, obj2);
            default:
                ResultFailure.PortSettingItemFailure(this.count, this.enabled, this.config, this.supplier, (ComposeContext) obj, ComposerUtils.readInt(1));
                return NoResult.INSTANCE;
        }
    }
}
