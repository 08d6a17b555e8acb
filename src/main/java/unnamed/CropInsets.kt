package unnamed

import kotlinx.serialization.Serializable

/** Pixels cut from each edge of the image. */
@Serializable
data class CropInsets(val left: Int, val top: Int, val right: Int, val bottom: Int)
