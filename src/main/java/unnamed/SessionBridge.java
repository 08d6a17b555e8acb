/*
 * An immutable holder whose one field, aux, is set at construction and never changed.
 */
package unnamed;

/**
 * Set on the RateLimiter while protection is on; aux is the PIN a granted request carries.
 */
public final class SessionBridge {
    public final Object aux;

    public SessionBridge(Object aux) {
        this.aux = aux;
    }
}
