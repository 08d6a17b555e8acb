/*
 * Passes every argument on unchanged to SettingsContent.toggle; the only value it adds is the
 * variant byte 5.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;

/**
 * An on/off switch for a setting; its restart is SettingsContent variant 5.
 */
public final class SwitchedSettingContent {
    public static void render(boolean checked, Function1 onChange, Composer composer, int changed) {
        SettingsContent.toggle(checked, onChange, composer, changed, (byte) 5);
    }
}
