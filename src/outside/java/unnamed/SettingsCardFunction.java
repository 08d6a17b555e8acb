/*
 * A two-argument function object that draws one of two RTSP settings cards from captured values.
 * invoke casts its first argument to Composer and calls ClientSettingsCard when variant is 0,
 * otherwise ServerSettingsCard. Both calls get the same settings data, actions, toggle callback,
 * expanded flag and modifier, and invoke then returns Unit.
 */
package unnamed;

import info.garbetia.screenstream.rtsp.settings.RtspSettings$Data;
import info.garbetia.screenstream.rtsp.ui.main.cards.ClientSettingsCardKt;
import info.garbetia.screenstream.rtsp.ui.main.cards.ServerSettingsCardKt;

public final class SettingsCardFunction implements Function2 {

    public final RtspSettings$Data settingsData;
    public final ActionHandler actions;
    public final ToggleCallback onToggle;
    public final boolean expanded;
    public final Modifier2 modifier;
    public final byte variant; // 0: client settings card, otherwise server settings card

    /**
     * The int parameter is not stored; only variant decides which card is drawn.
     */
    public SettingsCardFunction(RtspSettings$Data settingsData, ActionHandler actions, ToggleCallback onToggle, boolean expanded, Modifier2 modifier, int ignored, byte variant) {
        this.variant = variant;
        this.settingsData = settingsData;
        this.actions = actions;
        this.onToggle = onToggle;
        this.expanded = expanded;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        switch (variant) {
            case 0: {
                ClientSettingsCardKt.ClientSettingsCard(this.settingsData, this.actions, this.onToggle, this.expanded, this.modifier, (Composer) composer,
                        RecomposeScopeImplKt.updateChangedFlags(0x6001));
                break;
            }
            default: {
                ServerSettingsCardKt.ServerSettingsCard(this.settingsData, this.actions, this.onToggle, this.expanded, this.modifier, (Composer) composer,
                        RecomposeScopeImplKt.updateChangedFlags(0x6001));
            }
        }

        return Unit.INSTANCE;
    }
}
