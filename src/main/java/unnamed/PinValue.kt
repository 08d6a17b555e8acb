package unnamed

/**
 * A PIN that protects the stream.
 */
data class PinValue(@JvmField val value: String)
