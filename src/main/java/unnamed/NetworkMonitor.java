/*
 * Turns permission checks and the networks map into a series of AddressState updates. The
 * constructor resolves the bind address and publishes once, then starts the app-op monitor, the
 * connectivity broadcast receiver and the network callback. close undoes those three steps and
 * publishes an empty state. publish copies every network whose addresses and capabilities are both
 * known into snapshot, then builds the address list through the bind address and the saved filter.
 * The lock guards networks, snapshot, error and closed.
 */
package unnamed;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Process;

import java.io.Closeable;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Keeps the device's networks while the stream runs, from the NetworkStateCallback that it
 * registers with ConnectivityManager, and publishes an AddressState after each change: the
 * addresses at which the stream can be reached, as the saved filter and the bind address let them
 * through, and NetworkError.PermissionDenied while the local-network permission is missing.
 */
public final class NetworkMonitor implements ReceiverTarget, Closeable {
    /** The permission that the local-network dialog asks for, and its app op, as SDK 35 has them. */
    public static final String LOCAL_NETWORK_PERMISSION = Manifest.permission.NEARBY_WIFI_DEVICES;
    /**
     * permissionToOp gives null when the permission has no app op. In that case checkAgain never
     * reports PermissionDenied and no AppOpsMonitor is made.
     */
    public static final String LOCAL_NETWORK_OP = AppOpsManager.permissionToOp(LOCAL_NETWORK_PERMISSION);

    public final Object lock = new Object();
    /** Each network the system reports, with what is known of it so far. */
    public final LinkedHashMap<Network, NetworkInfo> networks = new LinkedHashMap<>();
    /** The networks whose addresses and capabilities are both known, read-only. */
    public Map<Network, NetworkInfo> snapshot = Collections.emptyMap();
    private final Context context;
    private final NetworkSettings settings;
    private final InetAddress bindAddress;
    private final Function1<StateChange, Unit> sink;
    private final NetworkStateCallback callback = new NetworkStateCallback(this);
    private final CallbackReceiver refresh = new CallbackReceiver(this, (byte) 1);
    private final AppOpsMonitor appOps;
    private NetworkError error;
    /**
     * Set by close while the lock is held; once it is set, checkAgain returns without publishing.
     */
    private boolean closed;

    /** Starts watching; each AddressState goes to the sink as an AddressStateChanged. */
    public NetworkMonitor(Context context, NetworkSettings settings, Function1<StateChange, Unit> sink) throws UnknownHostException {
        this.context = context;
        this.settings = settings;
        this.sink = sink;
        // getByName looks up a value that is not a literal address, and an unknown name throws
        // UnknownHostException out of the constructor before anything is registered.
        bindAddress = InetAddress.getByName(settings.getBindAddress());
        // Runs before any network is known, so the first AddressState has no addresses and carries
        // only the permission result.
        checkAgain();
        appOps = LOCAL_NETWORK_OP == null ? null : new AppOpsMonitor(context, LOCAL_NETWORK_OP, this);
        context.registerReceiver(refresh, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // Dropping the internet and not-VPN requirements lets local-only networks and VPNs reach
        // the callback, which capabilitiesOf can then type as Vpn.
        NetworkRequest request = new NetworkRequest.Builder()
                .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .removeCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN)
                .build();
        context.getSystemService(ConnectivityManager.class).registerNetworkCallback(request, callback);
    }

    /**
     * The VPN check comes first, since a VPN network can carry other transports as well. A network
     * with none of the four transports gets a null type, which an empty interface-type filter
     * still lets through.
     */
    public static CapabilityInfo capabilitiesOf(NetworkCapabilities capabilities) {
        InterfaceType type = null;
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
            type = InterfaceType.Vpn;
        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            type = InterfaceType.Wifi;
        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            type = InterfaceType.Ethernet;
        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            type = InterfaceType.Cellular;
        }
        return new CapabilityInfo(type);
    }

    /**
     * Keeps only each LinkAddress's address and drops its prefix length; the order follows
     * getLinkAddresses.
     */
    public static List<InetAddress> addressesOf(LinkProperties properties) {
        List<InetAddress> addresses = new ArrayList<>();
        for (LinkAddress address : properties.getLinkAddresses()) {
            addresses.add(address.getAddress());
        }
        return addresses;
    }

    public boolean isClosed() {
        return closed;
    }

    /** Checks again whether the local-network permission is granted, and publishes. */
    public void checkAgain() {
        synchronized (lock) {
            if (!closed) {
                // The ternary binds last. If there is no app op, there is no error. Otherwise both
                // the runtime permission and the app op in MODE_ALLOWED are needed, and any other
                // mode, such as MODE_IGNORED, gives PermissionDenied.
                error = LOCAL_NETWORK_OP == null || context.checkSelfPermission(LOCAL_NETWORK_PERMISSION) == PackageManager.PERMISSION_GRANTED
                        && context.getSystemService(AppOpsManager.class).unsafeCheckOpNoThrow(LOCAL_NETWORK_OP, Process.myUid(), context.getPackageName()) == AppOpsManager.MODE_ALLOWED
                        ? null : NetworkError.PermissionDenied;
                publish();
            }
        }
    }

    @Override
    public void onReceived() {
        checkAgain();
    }

    /** Under the lock: takes each network that is fully known into the snapshot, and publishes its addresses. */
    public void publish() {
        // Starts from the old snapshot, and each network whose addresses and capabilities are both
        // known overwrites its own key, so its newest complete info wins. A network that still
        // lacks either part keeps whatever the snapshot already held for it.
        LinkedHashMap<Network, NetworkInfo> known = new LinkedHashMap<>(snapshot);
        for (Map.Entry<Network, NetworkInfo> entry : networks.entrySet()) {
            if (entry.getValue().addresses != null && entry.getValue().capabilities != null) {
                known.put(entry.getKey(), entry.getValue());
            }
        }
        snapshot = Collections.unmodifiableMap(known);
        SavedFilters filter = settings.getFilter();
        List<NetworkAddress> addresses = new ArrayList<>();
        for (NetworkInfo info : known.values()) {
            for (Object item : info.addresses) {
                InetAddress address = (InetAddress) item;
                // Every address gets the configured port, and any address that is not an
                // Inet4Address is taken as IPv6.
                NetworkAddress entry = new NetworkAddress(new Origin(address.getHostAddress(), settings.getPort()),
                        address instanceof Inet4Address ? AddressFamily.IPv4 : AddressFamily.IPv6,
                        info.capabilities.interfaceType, categoryOf(address));
                if ((bindAddress.isAnyLocalAddress() || bindAddress.equals(address)) && allows(filter.families, entry.getFamily())
                        && allows(filter.interfaceTypes, entry.getInterfaceType()) && allows(filter.categories, entry.getCategory())) {
                    addresses.add(entry);
                }
            }
        }
        sink.invoke(new AddressStateChanged(new AddressState(addresses, error)));
    }

    /** Stops watching, and publishes that the stream has no address. */
    @Override
    public void close() {
        synchronized (lock) {
            // Only the flag is set under the lock, so a checkAgain that runs after it will not
            // publish. The unregistering and the final empty state follow outside the lock.
            closed = true;
        }
        context.getSystemService(ConnectivityManager.class).unregisterNetworkCallback(callback);
        context.unregisterReceiver(refresh);
        if (appOps != null) {
            appOps.close();
        }
        // The empty state carries a null error, which clears any PermissionDenied as well as the
        // addresses.
        sink.invoke(new AddressStateChanged(new AddressState(Collections.emptyList(), null)));
    }

    private static boolean allows(Set set, Object value) {
        return set.isEmpty() || set.contains(value);
    }

    /**
     * The tests run in order and the first match wins: loopback, then link-local, then private,
     * else Public. An IPv6 address whose first byte is 0xfd is Private, because 0xfd & 0xfe is
     * 0xfc.
     */
    private static AddressCategory categoryOf(InetAddress address) {
        if (address.isLoopbackAddress()) {
            return AddressCategory.Loopback;
        }
        if (address.isLinkLocalAddress()) {
            return AddressCategory.LinkLocal;
        }
        // Site-local, and IPv6 unique local addresses (fc00::/7)
        if (address.isSiteLocalAddress() || address instanceof Inet6Address && (address.getAddress()[0] & 0xfe) == 0xfc) {
            return AddressCategory.Private;
        }
        return AddressCategory.Public;
    }
}
