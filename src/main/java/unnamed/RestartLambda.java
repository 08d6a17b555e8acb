/*
 * Holds the arguments of one connection-settings call so the Compose runtime can run that call
 * again by itself. invoke takes the composer, does not read its second argument, and replays every
 * stored argument in the original order. Before RecomposeFlags.updateChangedFlags adjusts the
 * saved flags, invoke sets their bit 1, the force flag the callee reads as changed & 1.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The restart of the connection settings group (ScreenStreamComponents.connectionSettings), with
 * the arguments it was called with; the byte is its lambda group's kind.
 */
public final class RestartLambda implements Function2 {
    public final NetworkSettings network;
    public final SettingsHolder settings;
    public final EditableState editable;
    public final Function1 onSettingChange;
    public final Set filter;
    public final boolean expanded;
    public final Function1 onToggle;
    /**
     * The flags from the first call, reused unchanged on every restart.
     */
    public final int changed;

    public RestartLambda(NetworkSettings network, SettingsHolder settings, EditableState editable, Function1 onSettingChange, Set filter, boolean expanded, Function1 onToggle, int changed, byte kind) {
        this.network = network;
        this.settings = settings;
        this.editable = editable;
        this.onSettingChange = onSettingChange;
        this.filter = filter;
        this.expanded = expanded;
        this.onToggle = onToggle;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ScreenStreamComponents.connectionSettings(this.network, this.settings, this.editable, this.onSettingChange, this.filter, this.expanded, this.onToggle, (Composer) composer, RecomposeFlags.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
