package unnamed

/**
 * The addresses at which the running stream can be reached, and what keeps it from being reached,
 * if anything (NetworkError.PermissionDenied: the local-network permission is missing).
 */
data class AddressState(val addresses: List<NetworkAddress>, val error: NetworkError?)

/** One address of the stream (its host and port), with what the saved filter sorts it by. */
data class NetworkAddress(
    val origin: Origin,
    val family: AddressFamily,
    val interfaceType: InterfaceType?,
    val category: AddressCategory,
)
