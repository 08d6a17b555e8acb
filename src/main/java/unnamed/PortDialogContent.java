/*
 * Composes the port dialog's text field through ValueField, passing it the text state, the error
 * and whether the field is enabled.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import info.garbetia.screenstream.ui.settings.SettingsRowsKt;

import java.text.NumberFormat;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The HTTP-port dialog's content: the port's field, and the error while its text is not a port that
 * the setting takes. The byte is its lambda group's kind.
 */
public final class PortDialogContent implements Function2 {
    public final NumberFormat format;
    public final MutableState textState;
    public final String error;
    public final Locale locale;
    public final boolean enabled;

    public PortDialogContent(NumberFormat format, MutableState textState, String error, Locale locale, boolean enabled, byte kind) {
        this.format = format;
        this.textState = textState;
        this.error = error;
        this.locale = locale;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // Unless the composer allows a skip, ValueField is called with the stored values; a skip
        // keeps the earlier field in place.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            SettingsRowsKt.ValueField(this.textState, this.error, this.enabled, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
