/*
 * Builds the connection settings group under Compose's restartable-group protocol. Each argument's
 * change state is folded into a bit mask that lets Compose skip the body when nothing changed.
 * Otherwise it composes a settings group whose content lambda captures the settings, a remembered
 * coroutine scope, the latest editable value and a localized save-error text. After the group
 * ends, a restart lambda is registered so the same call can be replayed.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.ResourcesKt;

import info.garbetia.screenstream.R;

import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public abstract class ScreenStreamComponents {

    /**
     * Two preference items, HTTP port first and network second.
     */
    public static final List settingItems = CollectionsKt.listOf(new PreferenceItem[]{HttpPortSetting.item, NetworkSettings.item});

    public static final void connectionSettings(NetworkSettings modifier, SettingsHolder settings, EditableState editable, Function1 onSettingChange, Set set, boolean z, Function1 onBackClick, Composer composer, int i) {
        modifier.getClass();
        settings.getClass();
        onSettingChange.getClass();
        onBackClick.getClass();
        composer = composer.startRestartGroup(-1059279313);
        // Change flags for each argument, merged into one mask.
        int i2 = 4;
        if (!composer.changed(modifier)) {
            i2 = 2;
        }
        // Each argument takes its own bit slot, with the higher value meaning changed: modifier
        // 4/2, settings 32/16, editable 256/128, and so on up to onBackClick 1048576/524288.
        int dirty = i2 | i | (composer.changedInstance(settings) ? 32 : 16);
        if (composer.changed(editable.ordinal())) {
            i2 = 256;
        } else {
            i2 = 128;
        }
        int dirty1 = dirty | i2 | (composer.changedInstance(onSettingChange) ? 2048 : 1024);
        if (composer.changed(set)) {
            i2 = 16384;
        } else {
            i2 = 8192;
        }
        int dirty2 = dirty1 | i2 | (composer.changed(z) ? 131072 : 65536) | (composer.changedInstance(onBackClick) ? 1048576 : 524288);
        // The mask keeps bit 0 and each slot's unchanged bit, so the first argument is false only
        // when every one of those unchanged bits is set and bit 0 is clear.
        if (composer.shouldExecute((dirty2 & 599187) != 599186, dirty2 & 1)) {
            String errorText = ResourcesKt.stringResource(R.string.mjpeg_pref_connection_save_error, composer, 0);
            State editableState = SnapshotStateKt.rememberUpdatedState(editable, composer, 0);
            Object remembered = composer.rememberedValue();
            // The Empty sentinel marks the first composition, so the scope is created once and
            // reused afterwards.
            if (remembered == ComposerCompanion.Empty) {
                remembered = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
                composer.updateRememberedValue(remembered);
            }
            CoroutineScope scope = (CoroutineScope) remembered;
            boolean z3 = set != null;
            Painter icon = SettingsIcons.defaultIcon;
            ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(-114281852, true, new SettingsLambda(set, modifier, scope, settings, editableState, onSettingChange, errorText, editable, (byte) 2), composer, 54);
            // Shifting by 15 moves z's flags (bits 16-17) to bits 1-2 and onBackClick's (bits
            // 19-20) to bits 4-5; for example, a changed z gives 131072 >> 15 = 4.
            int shifted = dirty2 >> 15;
            LayoutUtil.settingsGroup(z, onBackClick, z3, SettingsGroup.Connection, R.drawable.mjpeg_icon_settings_ethernet, icon, (Function2) content, composer, shifted & 0xe | 0x1b0c00 | shifted & 0x70);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        // A non-null scope lets Compose rerun this call through RestartLambda with the same
        // arguments and incoming flags.
        if (restartScope != null) {
            restartScope.updateScope(new RestartLambda(modifier, settings, editable, onSettingChange, set, z, onBackClick, i, (byte) 2));
        }
    }
}
