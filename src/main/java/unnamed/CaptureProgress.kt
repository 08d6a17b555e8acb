package unnamed

/**
 * The counters of one connection, replaced whole on each change.
 */
data class CaptureProgress(
    val completedJpegs: Long,
    val completedJpegBytes: Long,
    val isSlow: Boolean,
    val observedCaptureGeneration: Any?,
)
