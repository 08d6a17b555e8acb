/*
 * Two-argument composable callback whose branch is chosen by mode. Modes 0 to 2 forward the label
 * and enabled flag to one of three ClientModeKt functions. Any other mode, including the 3 set by
 * the two-argument constructor, renders a status text itself, with p1 as the composer and p2 as an
 * Integer of change bits. That text shows the label, a resource string when the label is empty, or
 * an off string when disabled, colored from the theme. Every branch returns UnitValue.INSTANCE.
 */
package unnamed;

import info.garbetia.screenstream.R;
import info.garbetia.screenstream.rtsp.ui.main.mode.ClientModeKt;

public final class ClientModeComposable implements BinaryFunction {

    public final byte mode;
    public final String label;
    public final boolean enabled;

    public ClientModeComposable(String label, boolean enabled) {
        this.mode = 3;
        this.enabled = enabled;
        this.label = label;
    }

    /**
     * Variant that takes the mode explicitly and the enabled flag as an int, where any nonzero
     * value counts as enabled.
     */
    public ClientModeComposable(String label, int enabled, byte mode) {
        this.mode = mode;
        this.label = label;
        this.enabled = (enabled != 0);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        byte mode = this.mode;
        UnitValue res = UnitValue.INSTANCE;
        String label = this.label;
        boolean enabled = this.enabled;

        switch (mode) {
            case 0:
                ClientModeKt.ClientModeLabel(enabled ? 1 : 0, (ComposerApi) p1, label);
                break;
            case 1:
                ClientModeKt.ClientModeHeader(enabled ? 1 : 0, (ComposerApi) p1, label);
                break;
            case 2:
                ClientModeKt.ClientModeValue(enabled ? 1 : 0, (ComposerApi) p1, label);
                break;
            default:
                ComposerApi composer = (ComposerApi) p1;
                int changed = (Integer) p2;
                // The whole body is skipped through skipToGroupEnd when shouldExecute returns
                // false. shouldExecute receives bit 0 of changed and whether the low two bits of
                // changed are anything other than 2.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    String status;
                    long color;
                    if (enabled) {
                        composer.startReplaceGroup(7033484);
                        status = label.length() == 0
                                ? ResourceText.string(R.string.mjpeg_pref_web_stream_name_empty, composer)
                                : label;
                        composer.endReplaceGroup(false);
                    }
                    else {
                        status = ComposeGroups.groupedString(composer, 7157391, R.string.mjpeg_pref_value_off, composer, false);
                    }


                    // Each branch opens its own replace group before reading the theme. The single
                    // endReplaceGroup below closes whichever one was opened, which keeps the start
                    // and end calls balanced.
                    LocalKey themeKey;
                    if (enabled) {
                        composer.startReplaceGroup(-553953595);
                        themeKey = ThemeLocals.theme;
                        color = ((ThemeValues) composer.consume(themeKey)).colors.primary;
                    }
                    else {
                        composer.startReplaceGroup(-553952338);
                        themeKey = ThemeLocals.theme;
                        color = ((ThemeValues) composer.consume(themeKey)).colors.muted;
                    }


                    composer.endReplaceGroup(false);
                    TextUi.text(status, null, color, 0L,
                                    null, null, 0L, null,
                                    0L, 2, false, 1, 0,
                                    ((ThemeValues) composer.consume(themeKey)).typography.bodyStyle,
                                    composer, 0, 24960, 110586
                            );
                } else {
                    composer.skipToGroupEnd();
                }
        }
        return res;
    }
}
