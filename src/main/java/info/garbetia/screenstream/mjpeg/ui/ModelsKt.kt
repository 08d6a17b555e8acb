/*
 * Flags an MJPEG error as a startup-policy error only when it is a rejected projection acquisition
 * or a blocked screen-capture start.
 */
package info.garbetia.screenstream.mjpeg.ui

internal val MjpegError.isStartupPolicyError: Boolean
    get() = when (this) {
        is MjpegError.ProjectionAcquireRejected, is MjpegError.ScreenCaptureStartBlocked -> true
        else -> false
    }
