/*
 * Callback for a settings group's expand control: given the new expanded flag, it writes a new set
 * of open groups into the state, with the tag's group added or removed.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import java.util.Set;

import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;

/**
 * Opens or shuts a settings group: the state holds the expanded groups, and the tag picks the group
 * (20 the image group, 18 the automation group, 21 the connection group, 19 the web-page group,
 * 17 the access group).
 */
public final class ComposeStateObserver implements Function1 {
    public final State state;
    public final byte tag;

    public ComposeStateObserver(State state, byte tag) {
        this.state = state;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object expanded) {
        // Tags other than 20, 18, 21 and 19 all map to Access, not only 17.
        SettingsGroup group = this.tag == 20 ? SettingsGroup.Image : this.tag == 18 ? SettingsGroup.Automation : this.tag == 21 ? SettingsGroup.Connection
                : this.tag == 19 ? SettingsGroup.WebPage : SettingsGroup.Access;
        Set groups = (Set) this.state.getValue();
        ((MutableState) this.state).setValue((Boolean) expanded ? SetsKt.plus(groups, group) : SetsKt.minus(groups, group));
        return Unit.INSTANCE;
    }
}
