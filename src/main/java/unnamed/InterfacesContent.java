/*
 * Composes the stream's reachable addresses as a list of URL texts, each followed by its QR code.
 * The AddressState is read from a Compose State during composition, so a new address list
 * recomposes this item, and an empty list composes nothing.
 */
package unnamed;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

/**
 * The body of the MJPEG screen's `interfaces` item: the stream's addresses, one URL a line with its
 * QR code under it, from the AddressState that the screen hands it first. The screen hands every
 * item its navigation, scope, screen state and router too; the addresses need none of them.
 */
public final class InterfacesContent implements Function3 {
    public final State addressState;

    public InterfacesContent(State addressState, Object navigationController, CoroutineScope scope, State screenState, Object router) {
        this.addressState = addressState;
    }

    @Override
    public final Object invoke(Object itemScope, Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int flags = ((Number) obj2).intValue();
        // When the composer allows the group to be skipped, no text or QR code is emitted and the
        // earlier output stays in place.
        if (composer.shouldExecute((flags & 17) != 16, flags & 1)) {
            for (NetworkAddress address : ((AddressState) this.addressState.getValue()).getAddresses()) {
                Origin origin = address.getOrigin();
                // An IPv6 host is put in brackets so that its colons are not read as the port
                // separator; port 8080 gives a URL ending in :8080.
                String host = address.getFamily() == AddressFamily.IPv6 ? "[" + origin.host + "]" : origin.host;
                String url = "http://" + host + ":" + origin.port;
                TextKt.Text(url, null, 0L, composer, 0, 6);
                AddressQrCodeKt.AddressQrCode(url, composer, 0);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
