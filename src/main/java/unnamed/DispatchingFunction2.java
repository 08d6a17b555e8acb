package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Forwards to one of two setting item functions chosen by kind: 0 calls PortSettingItem, and any
 * other value calls the failure variant. Kind 0 is the HTTP-port dialog's restart (its PortDialogRestart),
 * kind 1 that of the automation group's count dialog.
 */
public final class DispatchingFunction2 implements Function2 {
    public final byte kind;
    public final int count;
    public final boolean enabled;
    public final Function1 config;
    public final Function0 supplier;

    public DispatchingFunction2(int i, boolean z, Function1 valueCallback, Function0 paramState, int i2, byte b) {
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
                HttpPortSetting.portEditorDialog(this.count, this.enabled, this.config, this.supplier, (Composer) obj, RecomposeFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                ResultFailure.PortSettingItemFailure(this.count, this.enabled, this.config, this.supplier, (Composer) obj, RecomposeFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
