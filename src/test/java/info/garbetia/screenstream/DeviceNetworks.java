/*
 * Plays the system's part in network changes. It builds a Network with its capabilities and link
 * addresses through Robolectric shadows, then passes them to every NetworkCallback the app has
 * registered with the ConnectivityManager. report and lose are meant to be called with the same
 * Network, and each reaches only the callbacks registered at the moment it runs.
 */
package info.garbetia.screenstream;

import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Set;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** Reports networks to the callbacks that the app registers with ConnectivityManager, as a device's system does. */
public final class DeviceNetworks {
    /** Reports a network with the given transport and addresses (literals) as available. */
    public static Network report(int netId, int transport, String... addresses) throws UnknownHostException {
        Network network = ShadowNetwork.newInstance(netId);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(transport);
        LinkProperties link = new LinkProperties();
        for (String literal : addresses) {
            InetAddress address = InetAddress.getByName(literal);
            link.addLinkAddress(new LinkAddress(address, address instanceof Inet4Address ? 24 : 64));
        }
        // Each callback gets these three calls in this order, so it learns of the network before
        // its capabilities and addresses.
        for (ConnectivityManager.NetworkCallback callback : callbacks()) {
            callback.onAvailable(network);
            callback.onCapabilitiesChanged(network, capabilities);
            callback.onLinkPropertiesChanged(network, link);
        }
        return network;
    }

    public static void lose(Network network) {
        for (ConnectivityManager.NetworkCallback callback : callbacks()) {
            callback.onLost(network);
        }
    }

    private static Set<ConnectivityManager.NetworkCallback> callbacks() {
        // The set is read anew on each call, so callbacks registered between a report and a lose
        // are included.
        return shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).getNetworkCallbacks();
    }
}
