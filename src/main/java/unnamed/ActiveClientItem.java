/*
 * Draws the item at a given index in the client list's active section. The lazy list calls invoke
 * with its scope, the item index, the composer and the change flags, and invoke draws ClientRow
 * for that client with the shared number format.
 */
package unnamed;

import info.garbetia.screenstream.ui.stream.StatisticsKt;

import androidx.compose.runtime.Composer;
import java.text.NumberFormat;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * A row of the client list's active section: the client at the item's index. The callbacks and
 * statistics that the list hands on are not needed by it.
 */
public final class ActiveClientItem implements Function4 {
    public final List clients;
    public final NumberFormat valueFormat;

    public ActiveClientItem(List clients, ClientsCallbacks callbacks, ClientsStats stats, NumberFormat valueFormat) {
        this.clients = clients;
        this.valueFormat = valueFormat;
    }

    @Override
    public Object invoke(Object scope, Object index, Object composer, Object changed) {
        // The index comes boxed and must lie inside the list given at construction.
        StatisticsKt.ClientRow((ClientInfo) this.clients.get((Integer) index), this.valueFormat, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
