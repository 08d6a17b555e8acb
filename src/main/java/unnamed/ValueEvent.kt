package unnamed

/**
 * A settings group's change of one number, as its updater; kind 0 is the stream's HTTP port, in the
 * connection settings.
 */
class ValueEvent(private val value: Int, kind: Byte) : (NetworkSettings) -> NetworkSettings {
    override fun invoke(network: NetworkSettings) = network.copy(port = value)
}
