package unnamed;

import info.garbetia.screenstream.R;

import java.util.List;
import java.util.Set;

public abstract class ScreenStreamComponents {

    /**
     * This order is the order of the setting items in the list.
     */
    public static final List settingItems = ListFactory.listFrom(new SettingItem[]{ConnectionSettings.serverItem, NetworkSettings.item});

    public static final void connectionSettings(ModifierChain modifier, StreamSettings settings, EditableState editable, ActionHandler onSettingChange, Set set, boolean z, ActionHandler onBackClick, ComposerHandle composer, int i) {
        modifier.getClass();
        settings.getClass();
        onSettingChange.getClass();
        onBackClick.getClass();
        // The group key must stay fixed so the recomposition state matches this group.
        composer.startRestartGroup(-1059279313);
        // Change flags for each argument, merged into one mask.
        int i2 = 4;
        if (!composer.changed(modifier)) {
            i2 = 2;
        }
        int dirty = i2 | i | (composer.changedInstance(settings) ? 32 : 16);
        if (composer.changedInt(editable.ordinal())) {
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
        int dirty2 = dirty1 | i2 | (composer.changedBoolean(z) ? 131072 : 65536) | (composer.changedInstance(onBackClick) ? 1048576 : 524288);
        // The low bit and this mask decide whether any input changed; when none did, the body is
        // skipped.
        if (composer.shouldExecute(dirty2 & 1, (dirty2 & 599187) != 599186)) {
            String errorText = ResourceText.string(R.string.mjpeg_pref_connection_save_error, composer);
            ValueState editableState = StateUtils.rememberUpdated(editable, composer);
            Object remembered = composer.rememberedValue();
            // Creates the task scope once and keeps it for later recompositions.
            if (remembered == ComposerSentinels.EMPTY) {
                remembered = ScopeFactory.create(composer);
                composer.updateRememberedValue(remembered);
            }
            TaskScope scope = (TaskScope) remembered;
            boolean z3 = set != null;
            IconVector icon = SettingsIcons.defaultIcon;
            ComposableBlock content = ComposableLambdas.create(-114281852, new SettingsLambda(set, modifier, scope, settings, editableState, onSettingChange, errorText, editable, (byte) 2), composer);
            // Moves the flags for the boolean and back click arguments to the first two flag slots
            // of the settings group call.
            int shifted = dirty2 >> 15;
            LayoutUtil.settingsGroup(z, onBackClick, z3, SettingsSection.Connection, R.drawable.mjpeg_icon_settings_ethernet, icon, content, composer, shifted & 0xe | 0x1b0c00 | shifted & 0x70);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The restart block recomposes this function later with the same arguments.
            restartScope.updateBlock = new RestartLambda(modifier, settings, editable, onSettingChange, set, z, onBackClick, i, (byte) 2);
        }
    }
}
