/*
 * The kinds of network failure, with Unknown as the catch-all.
 */
package unnamed;

public enum NetworkError {
    AddressUnavailable, PermissionDenied, IoFailure, Unknown
}
