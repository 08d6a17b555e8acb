/*
 * Receives connectivity callbacks for one NetworkMonitor and keeps its per-network map current.
 * Each callback takes the monitor's lock, does nothing once the monitor is closed, updates the map
 * entry for the network and then calls publish. A capability change and a link-property change
 * each replace only their own half of the stored NetworkInfo and keep the other half from the
 * previous entry. A lost network is also dropped from the monitor's snapshot.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public final NetworkMonitor owner;

    public NetworkStateCallback(NetworkMonitor monitor) {
        this.owner = monitor;
    }

    @Override
    public final void onAvailable(Network network) {
        network.getClass();
        NetworkMonitor monitor = this.owner;
        // All updates happen under the monitor's lock and are skipped once it is closed, so
        // late callbacks are ignored.
        synchronized (monitor.lock) {
            if (!monitor.isClosed()) {
                monitor.networks.putIfAbsent(network, new NetworkInfo(null, null));
                monitor.publish();
            }
        }
    }

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        network.getClass();
        networkCapabilities.getClass();
        NetworkMonitor monitor = this.owner;
        // The capabilities are converted outside the lock, so only the map update and publish run
        // while the lock is held.
        CapabilityInfo capabilities = NetworkMonitor.capabilitiesOf(networkCapabilities);
        synchronized (monitor.lock) {
            if (!monitor.isClosed()) {
                LinkedHashMap networks = monitor.networks;
                NetworkInfo info = (NetworkInfo) networks.get(network);
                // When this network has no entry, the addresses come from a fresh
                // NetworkInfo(null, null) and are therefore null. Otherwise the previously
                // recorded addresses are carried over.
                List addresses = (info == null ? new NetworkInfo(null, null) : info).addresses;
                networks.put(network, new NetworkInfo(addresses, capabilities));
                monitor.publish();
            }
        }
    }

    @Override
    public final void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
        network.getClass();
        linkProperties.getClass();
        NetworkMonitor monitor = this.owner;
        List addresses = NetworkMonitor.addressesOf(linkProperties);
        synchronized (monitor.lock) {
            if (!monitor.isClosed()) {
                LinkedHashMap networks = monitor.networks;
                NetworkInfo info = (NetworkInfo) networks.get(network);
                // This mirrors the capabilities case: the existing capabilities are kept, or null
                // is used when the network has no entry.
                CapabilityInfo capabilities = (info == null ? new NetworkInfo(null, null) : info).capabilities;
                networks.put(network, new NetworkInfo(addresses, capabilities));
                monitor.publish();
            }
        }
    }

    @Override
    public final void onLost(Network network) {
        network.getClass();
        NetworkMonitor monitor = this.owner;
        synchronized (monitor.lock) {
            if (!monitor.isClosed()) {
                monitor.networks.remove(network);
                Map map = monitor.snapshot;
                map.getClass();
                // The snapshot is replaced by a changed copy wrapped as unmodifiable, and the
                // previous map object is left untouched.
                LinkedHashMap linkedHashMap = new LinkedHashMap<>(map);
                linkedHashMap.remove(network);
                monitor.snapshot = Collections.unmodifiableMap(linkedHashMap);
                monitor.publish();
            }
        }
    }
}
