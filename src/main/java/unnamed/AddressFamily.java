/*
 * Lists the IP versions an address can have.
 */
package unnamed;

public enum AddressFamily {
    IPv4, IPv6
}
