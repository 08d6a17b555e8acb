/*
 * Builds the Compose content lambda for one settings entry, chosen by kind. Kind 0 draws a
 * Material3 Button whose content comes from AppNavigationKt. Kinds 1 and 2 draw SettingActionRows
 * for the locale and notification preferences, and any other kind draws the tile row. Every branch
 * first asks the composer whether it must run and otherwise skips to the end of its group. The
 * captured state function is handed to whichever widget is drawn.
 */
package unnamed;

import info.garbetia.screenstream.R;
import info.garbetia.screenstream.ui.AppNavigationKt;
import info.garbetia.screenstream.ui.settings.SettingsRowsKt;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.ResourcesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SettingsRowContent implements Function2 {
    /**
     * Only 0, 1 and 2 have their own branches; every other byte value falls to the default branch
     * and draws the tile row.
     */
    public final byte kind;
    /**
     * Passed as the first argument to Button and as the fourth argument to SettingActionRow, so
     * the same callback serves whichever widget kind selects.
     */
    public final Function0 state;

    @Override
    public final Object invoke(Object p1, Object p2) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                // p2 holds the Compose change flags. When the low two bits equal 2, false is
                // passed, which lets the composer skip; for example, flags 2 give (2 & 3) != 2,
                // which is false. Any other low bits force execution.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    Function3 content = AppNavigationKt.getLambda$_314739364$app();
                    ButtonKt.Button(state, null, false, content, composer, 3072, 6);
                } else {
                    // Skipping must still advance to the group end so the composer's slot
                    // positions stay consistent with a full run.
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                Composer composer2 = (Composer) p1;
                int intValue2 = (Integer) p2;
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    int icon = R.drawable.translate_24px;
                    // Title and summary are resolved through the composer on each execution, so
                    // they follow the current resource configuration.
                    String stringResource = ResourcesKt.stringResource(R.string.app_pref_locale, composer2, 0);
                    String stringResource2 = ResourcesKt.stringResource(R.string.app_pref_locale_summary, composer2, 0);
                    SettingsRowsKt.SettingActionRow(icon, stringResource, stringResource2, state, null, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            case 2:
                Composer composer3 = (Composer) p1;
                int intValue3 = (Integer) p2;
                if (composer3.shouldExecute((intValue3 & 3) != 2, intValue3 & 1)) {
                    int icon2 = R.drawable.notifications_24px;
                    String stringResource3 = ResourcesKt.stringResource(R.string.app_pref_notification, composer3, 0);
                    String stringResource4 = ResourcesKt.stringResource(R.string.app_pref_notification_summary, composer3, 0);
                    SettingsRowsKt.SettingActionRow(icon2, stringResource3, stringResource4, state, null, composer3, 0);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            default:
                Composer composer4 = (Composer) p1;
                int intValue4 = (Integer) p2;
                if (composer4.shouldExecute((intValue4 & 3) != 2, intValue4 & 1)) {
                    int icon3 = R.drawable.tile_small_24px;
                    String stringResource5 = ResourcesKt.stringResource(R.string.app_pref_tile, composer4, 0);
                    String stringResource6 = ResourcesKt.stringResource(R.string.app_pref_tile_summary, composer4, 0);
                    SettingsRowsKt.SettingActionRow(icon3, stringResource5, stringResource6, state, null, composer4, 0);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
        }
    }

    public SettingsRowContent(Function0 state, byte kind) {
        this.kind = kind;
        this.state = state;
    }

}
