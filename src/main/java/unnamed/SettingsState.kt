package unnamed

import kotlinx.serialization.Serializable

/**
 * The stored root of the MJPEG settings.
 */
@Serializable
data class SettingsState(val value: SettingsValues)
