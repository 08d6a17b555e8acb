// Stand-in for the device's screen capture (MediaProjection, VirtualDisplay and ImageReader),
// which cannot be had off a phone: it draws a plain picture that changes every frame.
package io.screenstream.mjpeg

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class ScreenCapture(context: Context, resultCode: Int, data: Intent) {
    private val width = context.resources.displayMetrics.widthPixels
    private val height = context.resources.displayMetrics.heightPixels
    private val timer = Executors.newSingleThreadScheduledExecutor()
    private var frame = 0

    /** Hands a new screen image to onFrame about ten times a second, on a capture thread. */
    fun start(onFrame: (Bitmap) -> Unit) {
        timer.scheduleWithFixedDelay({
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            bitmap.eraseColor(Color.rgb(frame++ * 23 % 256, 96, 160))
            val band = IntArray(width * height / 8) { Color.WHITE }
            bitmap.setPixels(band, 0, width, 0, frame % 8 * height / 8, width, height / 8)
            onFrame(bitmap)
        }, 0, 100, TimeUnit.MILLISECONDS)
    }

    fun stop() {
        timer.shutdownNow()
    }
}
