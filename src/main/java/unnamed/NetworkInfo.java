/*
 * An immutable per-network record. NetworkMonitor.publish only uses a network once both of its
 * fields are non-null, so a partial record is replaced as a whole, not changed in place.
 */
package unnamed;

import java.util.List;

/**
 * What the network monitor knows of one network so far: its addresses (InetAddress) and its
 * capabilities, each null until the system reports it.
 */
public final class NetworkInfo {
    public final List addresses;
    public final CapabilityInfo capabilities;

    public NetworkInfo(List addresses, CapabilityInfo capabilities) {
        this.addresses = addresses;
        this.capabilities = capabilities;
    }
}
