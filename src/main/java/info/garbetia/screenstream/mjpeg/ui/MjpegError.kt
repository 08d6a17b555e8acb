package info.garbetia.screenstream.mjpeg.ui

// Only the two cases that ModelsKt.isStartupPolicyError tests for.
sealed class MjpegError {
    class ProjectionAcquireRejected : MjpegError()
    class ScreenCaptureStartBlocked : MjpegError()
}
