/*
 * Runs as a two-argument composable lambda, taking the composer and then the changed flags. The
 * constructor keeps what the body needs. Each run that is not skipped wraps the scope, holder,
 * update callback, error text and editable state in a SettingsUpdateAdapter of kind 4, and hands
 * it to ConnectionItems with the filter and network values.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The body of the connection settings group (kind 2): its settings that the search filter lets
 * through, each saved through the group's update.
 */
public final class SettingsLambda implements Function2 {
    public final Set filter;
    public final NetworkSettings network;
    public final CoroutineScope scope;
    public final SettingsHolder settings;
    public final State editableState;
    public final Function1 onUpdate;
    public final String errorText;
    public final EditableState editable;

    public SettingsLambda(Set filter, NetworkSettings network, CoroutineScope scope, SettingsHolder settings, State editableState, Function1 onUpdate, String errorText, EditableState editable, byte kind) {
        this.filter = filter;
        this.network = network;
        this.scope = scope;
        this.settings = settings;
        this.editableState = editableState;
        this.onUpdate = onUpdate;
        this.errorText = errorText;
        this.editable = editable;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // The first argument is false only when the low two bits of changed are 2: changed 2 lets
        // the composer skip the body, while 0, 1 or 3 runs it.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // The adapter is built anew on each run rather than remembered, so ConnectionItems
            // gets a new instance every time.
            SettingsGroupsKt.ConnectionItems(this.filter, this.network, new SettingsUpdateAdapter(this.scope, this.settings, this.onUpdate, this.errorText, this.editableState, (byte) 4), this.editable, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
