/*
 * Item content for the disconnected section of the lazy client list: given an index, it draws the
 * ClientInfo at that position with the shared number format.
 */
package unnamed;

import info.garbetia.screenstream.ui.stream.StatisticsKt;

import androidx.compose.runtime.Composer;
import java.text.NumberFormat;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * A row of the client list's recently disconnected section: the client at the item's index. The
 * callbacks that the list hands on are not needed by it.
 */
public final class DisconnectedClientItem implements Function4 {
    public final List clients;
    public final NumberFormat valueFormat;

    public DisconnectedClientItem(List clients, ClientsCallbacks callbacks, NumberFormat valueFormat) {
        this.clients = clients;
        this.valueFormat = valueFormat;
    }

    @Override
    public Object invoke(Object scope, Object index, Object composer, Object changed) {
        // An index outside the list captured at construction throws; the changed flags are not
        // forwarded, and ClientRow always gets 0.
        StatisticsKt.ClientRow((ClientInfo) this.clients.get((Integer) index), this.valueFormat, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
