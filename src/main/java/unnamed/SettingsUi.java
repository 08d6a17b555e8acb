/*
 * Connects composable callers, which pass a composer and flags by hand, to the shared settings row
 * and dialog, and remembers two values per call site. The row and dialog wrappers reorder their
 * arguments and pass changed flags 0 onward. The number format is rebuilt only for a new locale,
 * and the focus object is made once and kept for as long as the call stays in the composition.
 */
package unnamed;

import android.content.res.Configuration;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.platform.ComposeHostKt;

import info.garbetia.screenstream.ui.settings.SettingsRowsKt;

import java.text.NumberFormat;
import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The settings screens' row, input dialog, number format and focus, for composable code that hands
 * its composer on.
 */
public final class SettingsUi {
    /**
     * A row that shows a value (trailing) after its icon, title and summary, and opens its editor on
     * a click. The sixth argument, which its caller leaves at its default, is not read.
     */
    public static void settingsRow(String title, String summary, int iconRes, Function0 onClick, Modifier modifier, Object unused, Function2 trailing, Composer composer, int changed, int defaults) {
        SettingsRowsKt.SettingValueRow(iconRes, title, summary, onClick, modifier, trailing, composer, 0);
    }

    /**
     * A dialog that asks for a value in its content, under its title and summary. The fourth argument,
     * which its caller leaves at its default, is not read.
     */
    public static void inputDialog(String title, Function0 onConfirm, String summary, boolean unused, Function2 content, Composer composer, int changed, int defaults) {
        SettingsRowsKt.InputDialog(title, onConfirm, summary, content, composer, 0);
    }

    /** Remembers an integer format of the locale (bit 0 of defaults: the configuration's), with no grouping. */
    public static NumberFormat rememberNumberFormat(Locale locale, Composer composer, int changed, int defaults) {
        // With bit 0 of defaults set, the locale argument is replaced by the first locale of the
        // current Configuration. Reading it through consume also recomposes this call when the
        // configuration changes.
        if ((defaults & 1) != 0) {
            locale = ((Configuration) composer.consume(ComposeHostKt.getLocalConfiguration())).getLocales().get(0);
        }
        // changed runs before rememberedValue on every call, keeping the slots in order.
        boolean localeChanged = composer.changed(locale);
        Object remembered = composer.rememberedValue();
        if (localeChanged || remembered == ComposerCompanion.Empty) {
            NumberFormat format = NumberFormat.getIntegerInstance(locale);
            // Without grouping, 12345 prints as "12345" rather than "12,345". The integer instance
            // rounds half-even, so 2.5 gives "2" and 3.5 gives "4".
            format.setGroupingUsed(false);
            remembered = format;
            composer.updateRememberedValue(remembered);
        }
        return (NumberFormat) remembered;
    }

    /** Remembers the focus of a row that opens a dialog, which the dialog gives back when it ends. */
    public static DialogFocus rememberFocus(boolean dialogShown, Composer composer) {
        // No key is compared, so the same DialogFocus comes back for as long as this call stays in
        // the composition.
        Object remembered = composer.rememberedValue();
        if (remembered == ComposerCompanion.Empty) {
            remembered = new DialogFocus(new FocusRequester());
            composer.updateRememberedValue(remembered);
        }
        return (DialogFocus) remembered;
    }
}
