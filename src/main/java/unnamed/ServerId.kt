package unnamed

/**
 * The server's end of a client's connection: the local address and port that the client reached.
 */
data class ServerId(val address: String)
