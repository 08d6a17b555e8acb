package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The restart of the HTTP-port dialog (HttpPortSetting.portEditorDialog). It is DispatchingFunction2's
 * kind 0, whose lines moved here.
 */
public final class PortDialogRestart implements Function2 {
    public final byte kind;
    public final int count;
    public final boolean enabled;
    public final Function1 config;
    public final Function0 supplier;

    public PortDialogRestart(int i, boolean z, Function1 valueCallback, Function0 paramState, int i2, byte b) {
        this.kind = b;
        this.count = i;
        this.enabled = z;
        this.config = valueCallback;
        this.supplier = paramState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        HttpPortSetting.portEditorDialog(this.count, this.enabled, this.config, this.supplier, (Composer) obj, RecomposeFlags.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
