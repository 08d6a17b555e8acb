/*
 * Immutable value pairing a host name with a port, with equality and hashing over both fields so
 * it can serve as a map key.
 */
package unnamed;

public final class Origin {

    public final String host;
    public final int port;

    public Origin(final String host, final int port) {
        this.host = host;
        this.port = port;
    }

    /**
     * Equal only to another Origin with the same host text and port; a null host throws
     * NullPointerException here and in hashCode.
     */
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }

        if (o instanceof Origin) {
            if (host.equals(((Origin) o).host)
                && port == ((Origin)o).port
            ) {
                return true;
            }
        }

        return false;
    }

    /**
     * Example: host "a" (hash 97) with port 80 gives 97 * 31 + 80 = 3087.
     */
    @Override
    public final int hashCode() {
        return (host.hashCode() * 31) + Integer.hashCode(port);
    }

    @Override
    public final String toString() {
        return "Origin(host=" + host + ", port=" + port + ")";
    }

}
