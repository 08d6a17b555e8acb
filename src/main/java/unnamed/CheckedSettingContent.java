/*
 * Forwards the check box's state, callback, composer and flags unchanged to
 * SettingsContent.toggle, tagged with variant 2.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;

/**
 * A check box for a setting; its restart is SettingsContent variant 2.
 */
public final class CheckedSettingContent {
    public static void render(boolean checked, Function1 onChange, Composer composer, int changed) {
        SettingsContent.toggle(checked, onChange, composer, changed, (byte) 2);
    }
}
