package unnamed

/** An output size in pixels, and how the image is fitted into it. */
data class TargetSize(val widthPx: Int, val heightPx: Int, val contentMode: ContentMode)
