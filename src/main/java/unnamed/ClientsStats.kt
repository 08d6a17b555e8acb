package unnamed

/**
 * What the MJPEG screen's statistics show: the stream's clients, active and recently disconnected,
 * in the order they connected, and the bytes sent to them in each interval, oldest first.
 */
data class ClientsStats(@JvmField val clients: List<ClientInfo>, @JvmField val traffic: List<TimePoint>)

/**
 * The JPEG bytes sent to all clients in the interval that starts at time (ms since the epoch).
 */
data class TimePoint(@JvmField val time: Long, @JvmField val bytes: Long)
