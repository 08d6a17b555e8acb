/*
 * Lists the kinds of range an address can belong to.
 */
package unnamed;

public enum AddressCategory {
    Loopback, LinkLocal, Private, Public
}
