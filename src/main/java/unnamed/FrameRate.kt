package unnamed

import kotlinx.serialization.Serializable

/** Frames per second of the stream. */
@Serializable
data class FrameRate(val fps: Int)
