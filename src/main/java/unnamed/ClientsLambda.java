/*
 * Composable content for the end of the client list: a divider at default settings, then a text
 * link in the theme's primary colour that runs the callbacks' close action when tapped. Of its
 * three arguments only the composer is read; the scope and changed flags are passed over, and it
 * always returns Unit.
 */
package unnamed;

import info.garbetia.screenstream.R;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.DividerKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.ResourcesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The end of the client list (kind 18): a divider, then the link that closes the list.
 */
public final class ClientsLambda implements Function3 {
    public final ClientsCallbacks callbacks;
    public final byte kind;

    public ClientsLambda(ClientsCallbacks callbacks, byte kind) {
        this.callbacks = callbacks;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        DividerKt.HorizontalDivider(null, 0.0F, 0L, composer, 0, 7);
        long color = ((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())).getPrimary();
        // Clickable is applied before padding, so the tap area includes the 16 horizontal and 12
        // vertical padding around the text, and it is always enabled.
        Modifier close = PaddingKt.padding(ClickableKt.clickable(Modifier.Companion, true, this.callbacks.onClose), 16.0F, 12.0F);
        TextKt.Text(ResourcesKt.stringResource(R.string.mjpeg_stats_close, composer, 0), close, color, composer, 0, 0);
        return Unit.INSTANCE;
    }
}
