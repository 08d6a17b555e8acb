/*
 * Wraps an InetSocketAddress as an AbstractSocketAddress, taking equality, hashing and text from
 * the wrapped address.
 */
package unnamed;

import java.net.InetSocketAddress;
import java.net.SocketAddress;

public final class SocketAddressWrapper extends AbstractSocketAddress {
    public final InetSocketAddress address;

    /**
     * The host and port are handed to InetSocketAddress, which tries to resolve the host name.
     */
    public SocketAddressWrapper(String host, int port) {
        super();
        // A null host fails here with NullPointerException before any address is built.
        host.getClass();
        this.address = new InetSocketAddress(host, port);
    }

    public SocketAddressWrapper(InetSocketAddress inetSocketAddress) {
        this.address = inetSocketAddress;
    }

    @Override
    public final SocketAddress toSocketAddress() {
        return this.address;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        Class otherClass = obj != null ? obj.getClass() : null;
        // Null or an object of another class is unequal. Otherwise equality follows the wrapped
        // InetSocketAddress.
        if (!SocketAddressWrapper.class.equals(otherClass)) {
            return false;
        }
        return this.address.equals(((SocketAddressWrapper) obj).address);
    }

    @Override
    public final int hashCode() {
        return this.address.hashCode();
    }

    @Override
    public final String toString() {
        String string = this.address.toString();
        string.getClass();
        return string;
    }
}
