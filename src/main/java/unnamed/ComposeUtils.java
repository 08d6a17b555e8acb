/*
 * Holds the node update that composable bodies use when they emit nodes directly, and a switch
 * that shares SettingsContent.toggle with CheckedSettingContent's check box, differing only in the
 * variant byte.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.material3.SwitchKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * The Compose runtime's node update for composable bodies that lay out a node in place, and a
 * setting's on/off switch.
 */
public final class ComposeUtils {
    /** Sets a value on the current node when the node is new or the value changed. */
    public static void set(Function2 setter, Composer composer, Object value) {
        // Equality, not identity, is compared, so an equal new instance is not reapplied; while
        // inserting, the setter always runs.
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, setter);
        }
    }

    /** An on/off switch for a setting; its restart is SettingsContent variant 3. */
    public static void renderToggle(boolean checked, Function1 onChange, Composer composer, int changed) {
        SettingsContent.toggle(checked, onChange, composer, changed, (byte) 3);
    }
}
