/*
 * Gives the lazy client list a close callback, a key per client (its id) and index lambdas that
 * fetch a client by position and apply that key.
 */
package unnamed

// The client list's keys and callbacks, which MultiStepLambda hands its items.

/** What the client list's items may do: close the list. */
class ClientsCallbacks(@JvmField val onClose: () -> Unit)

/** The key of a client in the client list (kind 17 for the active section, 18 for the disconnected one): its id. */
class ItemKeyFactory(private val kind: Byte) : (Any?) -> Any {
    override fun invoke(client: Any?): Any = (client as ClientInfo).id
}

/**
 * For an index in a section of the client list: the key of the client there (kinds 1 and 3, with
 * key), or its content type (kinds 2 and 4), which is none.
 */
class IndexedItemLambda(private val key: ((Any?) -> Any)?, private val clients: List<*>, private val kind: Byte) : (Int) -> Any? {
    constructor(clients: List<*>, kind: Byte) : this(null, clients, kind)

    /**
     * With no key the safe call skips the list read entirely, so any index returns null; with a
     * key, an index outside the list throws.
     */
    override fun invoke(index: Int): Any? = key?.invoke(clients[index])
}
