/*
 * Composes one lazy-list item for either settings group, chosen by kind. Kind 0 reads the
 * behaviour values and draws the automation group; any other kind reads the web-page values and
 * draws that group. Two callbacks live in composition slots: a save action keyed on the scope, and
 * a toggle keyed on the expanded-groups state. The group is open when its entry is in that set.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

/**
 * The MJPEG screen's automation (kind 0) and web-page (kind 1) settings groups, as lazy-list items:
 * their rows are RowContentLambda's, and a failed save shows through the router, as in
 * SettingsGroupContent's groups.
 */
public final class SettingsListContent implements Function3 {
    public final SettingsValues settings;
    public final SettingsHolder holder;
    public final CoroutineScope scope;
    public final Set filter;
    public final State expanded;
    public final Router router;
    public final byte kind;

    public SettingsListContent(SettingsValues settings, SettingsHolder holder, CoroutineScope scope, Set filter, State expanded, Router router, byte kind) {
        this.settings = settings;
        this.holder = holder;
        this.scope = scope;
        this.filter = filter;
        this.expanded = expanded;
        this.router = router;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object owner, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // 16 & 17 is 16, so flags 16 let the composer skip the item. Flags 0, 1 or 17 give
        // something other than 16, and the item runs.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            SettingsGroup group = this.kind == 0 ? SettingsGroup.Automation : SettingsGroup.WebPage;
            // changed runs before rememberedValue on every pass so the slot order never shifts. It
            // compares by equals, and a new scope rebuilds the save action.
            boolean scopeChanged = composer.changed(this.scope);
            Object onUpdate = composer.rememberedValue();
            if (scopeChanged || onUpdate == ComposerCompanion.Empty) {
                onUpdate = new CoroutineAction(this.scope, this.router, (byte) (this.kind == 0 ? 2 : 4));
                composer.updateRememberedValue(onUpdate);
            }
            // Reading the state's value here subscribes this item, so adding or removing the group
            // recomposes it with the new open flag.
            boolean open = ((Set) this.expanded.getValue()).contains(group);
            // changedInstance compares by identity: only a different State object rebuilds the
            // toggle, not a new value held in the same one.
            boolean stateChanged = composer.changedInstance(this.expanded);
            Object onToggle = composer.rememberedValue();
            if (stateChanged || onToggle == ComposerCompanion.Empty) {
                onToggle = new ComposeStateObserver(this.expanded, (byte) (this.kind == 0 ? 18 : 19));
                composer.updateRememberedValue(onToggle);
            }
            if (this.kind == 0) {
                AutomationSettingsGroup.launch(this.settings.getBehavior(), this.holder, (Function1) onUpdate, this.filter, open, (Function1) onToggle, composer, 0);
            } else {
                WebPageSettingsGroup.launch(this.settings.getWebPage(), this.holder, (Function1) onUpdate, this.filter, open, (Function1) onToggle, composer, 0);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
