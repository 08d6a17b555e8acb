/*
 * stream and countTraffic run in separate coroutines and share the connection and traffic lists
 * only through update. update holds this object's monitor, then publishes a fresh ClientsStats
 * copy to stats. countTraffic loops until its coroutine is cancelled, and only it adds points and
 * drops old connections, so without it connections pile up and stay listed.
 */
package unnamed

import io.ktor.server.application.ApplicationCall
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Keeps the stream's clients and traffic for the statistics screen. Each connection that an
 * MjpegStreamer serves is one ClientInfo, built from the streamer's state; once its stream ends it
 * stays, disconnected, for one time span. At the end of each interval the bytes sent to all
 * clients in it become one TimePoint; points older than the time span are dropped.
 */
class StreamClients {
    private val connections = ArrayList<Connection>()
    private val traffic = ArrayList<TimePoint>()
    private val mutableStats = MutableStateFlow(ClientsStats(emptyList(), emptyList()))
    /**
     * Changed only inside update, so ids are unique and rise from 1.
     */
    private var lastId = 0L

    /** A new value on each connection and disconnection, and at the end of each interval. */
    val stats: StateFlow<ClientsStats> = mutableStats.asStateFlow()

    /** Serves the call with streamer as one client, marked disconnected once its stream ends. */
    suspend fun stream(streamer: MjpegStreamer, call: ApplicationCall) {
        val local = call.request.local
        // The connection is added under the lock, and the published snapshot lists it as active
        // before the streamer sends anything.
        val connection = update {
            Connection(++lastId, local.remoteAddress, local.remotePort, ServerId("${local.localAddress}:${local.localPort}"), streamer)
                .also { connections.add(it) }
        }
        try {
            // The finally block runs on normal end, on an exception and on cancellation, so no
            // client stays active once its stream is over; any exception still reaches the caller.
            streamer.stream(call)
        } finally {
            update { connection.disconnectedAt = System.currentTimeMillis() }
        }
    }

    /** Adds a TimePoint at the end of each interval, until cancelled. */
    suspend fun countTraffic() {
        // Rounds now down to a whole interval: at 12345 ms, start is 12000, so points line up on
        // interval boundaries.
        var start = System.currentTimeMillis() / INTERVAL_MS * INTERVAL_MS
        while (true) {
            val end = start + INTERVAL_MS
            // If the loop runs late, the delay is zero or negative and returns at once, so missed
            // intervals are caught up one at a time as start moves on by one interval each pass.
            delay(end - System.currentTimeMillis())
            update {
                var bytes = 0L
                for (connection in connections) {
                    // Only bytes sent since the last point count: with counted 5000 and
                    // completedJpegBytes now 7500, this interval gets 2500 and counted becomes
                    // 7500.
                    val sent = connection.streamer.state.completedJpegBytes
                    bytes += sent - connection.counted
                    connection.counted = sent
                }
                // The point is stamped with the interval's start, though it is made at its end.
                traffic.add(TimePoint(start, bytes))
                // Times are whole intervals, so with end 61000 the points stamped 1000 to 60000
                // stay: at most 60 points.
                traffic.removeAll { it.time < end - TIME_SPAN_MS }
                // An active connection uses end as its time, which is never below the cutoff, so
                // only clients gone for more than a span are dropped. Their last bytes were
                // counted just above, before removal.
                connections.removeAll { (it.disconnectedAt ?: end) < end - TIME_SPAN_MS }
            }
            start = end
        }
    }

    /**
     * change is a plain, non-suspending lambda, so the monitor is never held across a suspension.
     * Changes from stream and countTraffic never interleave, and each snapshot matches one state
     * of both lists.
     */
    private fun <T> update(change: () -> T): T = synchronized(this) {
        // map and toList hand out copies, so later changes to the lists never show in a snapshot
        // already published.
        change().also { mutableStats.value = ClientsStats(connections.map { it.info() }, traffic.toList()) }
    }

    private class Connection(val id: Long, val ip: String, val port: Int, val serverId: ServerId, val streamer: MjpegStreamer) {
        /** The bytes already counted in a TimePoint. */
        var counted = 0L
        /**
         * Null while the stream runs; set once, under the lock, when it ends.
         */
        var disconnectedAt: Long? = null

        fun info(): ClientInfo {
            // Reads the streamer's live state, so a snapshot carries the byte count as of that
            // update.
            val state = streamer.state
            return ClientInfo(id, ip, port, serverId, streamer.imageFormat, state.isSlow, state.completedJpegBytes,
                if (disconnectedAt == null) ClientState.Active else ClientState.Disconnected)
        }
    }

    companion object {
        /** The length of the interval that one TimePoint counts. */
        const val INTERVAL_MS = 1000L

        /** How long TimePoints and disconnected clients are kept. */
        const val TIME_SPAN_MS = 60_000L
    }
}
