/*
 * Serializable connection settings with defaults, which NetworkMonitor reads for the port, the
 * bind address and the address filter.
 */
package unnamed

import info.garbetia.screenstream.R
import kotlinx.serialization.Serializable

/**
 * Where the stream's server listens: its port (1024 to 65535), the address it binds to
 * (0.0.0.0 is every interface), and the saved interface filter.
 */
@Suppress("SERIALIZER_NULLABILITY_INCOMPATIBLE")
@Serializable
data class NetworkSettings(
    val port: Int = 8080,
    val bindAddress: String = "0.0.0.0",
    val filter: @Serializable(with = FilterSettingsSerializer::class) SavedFilters = SavedFilters(0, null, null, null),
) {
    /**
     * item lets the settings search find the address setting under the connection group; its list
     * of extra texts is empty.
     */
    companion object {
        /** The connection group's setting of the address that the server listens on. */
        @JvmField
        val item = PreferenceItem(SettingsGroup.Connection, R.string.mjpeg_pref_connection_address, R.string.mjpeg_pref_connection_address_summary, emptyList())
    }
}
