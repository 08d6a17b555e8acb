/*
 * Renders one section title of the client list as a composable lambda. The constructor fixes the
 * number format, the client list and the section kind. Each invoke picks the title string, formats
 * the list's size into it and shows it as padded text.
 */
package unnamed;

import info.garbetia.screenstream.R;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.ResourcesKt;
import java.text.NumberFormat;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The header of a section of the client list, with the count of its clients: the active ones (kind
 * 0) or the recently disconnected ones (kind 1).
 */
public final class SectionHeader implements Function3 {
    public final NumberFormat countFormat;
    public final List clients;
    public final byte kind;

    public SectionHeader(NumberFormat countFormat, List clients, byte kind) {
        this.countFormat = countFormat;
        this.clients = clients;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // Only kind 0 picks the active title; every other byte value gets the recently
        // disconnected one.
        int title = this.kind == 0 ? R.string.mjpeg_stats_clients_active : R.string.mjpeg_stats_clients_recently_disconnected;
        String text = ResourcesKt.stringResource(title, new Object[]{this.countFormat.format(this.clients.size())}, (Composer) composer, 0);
        // The two floats give 16 dp of padding to the sides and 8 dp above and below.
        TextKt.Text(text, PaddingKt.padding(Modifier.Companion, 16.0F, 8.0F), 0L, (Composer) composer, 0, 4);
        return Unit.INSTANCE;
    }
}
