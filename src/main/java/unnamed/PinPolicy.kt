package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Whether a PIN is made anew each time the stream starts, or kept.
 */
@Serializable
@SerialName("io.screenstream.mjpeg.settings.AccessSettings.PinPolicy")
enum class PinPolicy { NewOnModuleStart, Permanent }
