/*
 * Kinds of network link that NetworkMonitor sorts each address into.
 */
package unnamed;

public enum InterfaceType {
    Wifi, Ethernet, Cellular, Vpn
}
