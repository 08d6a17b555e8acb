package io.screenstream.mjpeg

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.graphics.Bitmap
import android.os.IBinder
import io.ktor.http.HttpStatusCode
import io.ktor.server.cio.CIO
import io.ktor.server.engine.EmbeddedServer
import io.ktor.server.engine.embeddedServer
import io.ktor.server.response.respond
import io.ktor.server.routing.RoutingContext
import io.ktor.server.routing.get
import io.ktor.server.routing.options
import io.ktor.server.routing.routing
import java.io.ByteArrayOutputStream
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.withTimeoutOrNull
import unnamed.BufferPool
import unnamed.CorsHandler
import unnamed.ImageFormat
import unnamed.MjpegMethod
import unnamed.MjpegStreamer

/**
 * Captures the screen with the consent it is started with, encodes each frame to JPEG and serves
 * the frames over HTTP, as an MJPEG stream and as a single JPEG.
 */
class MjpegStreamingModuleService : Service() {
    private val method = MjpegMethod()
    private val pool = BufferPool()
    private var capture: ScreenCapture? = null
    private var server: EmbeddedServer<*, *>? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        if (server != null) return START_NOT_STICKY
        startForeground(method.foregroundSlot.id, notification(), ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION)
        val consent = intent.getParcelableExtra(EXTRA_DATA, Intent::class.java)!!
        capture = ScreenCapture(this, intent.getIntExtra(EXTRA_RESULT_CODE, 0), consent).also { capture ->
            capture.start { bitmap -> publish(bitmap, capture) }
        }
        server = embeddedServer(CIO, port = DEFAULT_PORT, host = DEFAULT_BIND_ADDRESS) {
            routing {
                get(STREAM_PATH) { stream(ImageFormat.Mjpeg) }
                get(JPEG_PATH) { stream(ImageFormat.Jpeg) }
                options(STREAM_PATH, CorsHandler(1))
                options(JPEG_PATH, CorsHandler(1))
            }
        }.start(wait = false)
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        capture?.stop()
        pool.close()
        server?.stop(500, 1000)
    }

    private fun publish(bitmap: Bitmap, generation: Any) {
        val jpeg = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, DEFAULT_JPEG_QUALITY, jpeg)
        pool.publish(jpeg.toByteArray(), jpeg.size(), generation)
    }

    /** Waits for the first frame, at most a few seconds, then streams from it. */
    private suspend fun RoutingContext.stream(format: ImageFormat) {
        val handle = withTimeoutOrNull(5.seconds) { pool.interval.mapNotNull { pool.openHandle() }.first() }
            ?: return call.respond(HttpStatusCode.ServiceUnavailable)
        MjpegStreamer(handle, format).stream(call)
    }

    private fun notification(): Notification {
        val description = method.description
        getSystemService(NotificationManager::class.java)!!.createNotificationChannel(
            NotificationChannel(CHANNEL_ID, getString(description.title), NotificationManager.IMPORTANCE_LOW)
        )
        return Notification.Builder(this, CHANNEL_ID)
            .setSmallIcon(description.icon)
            .setContentTitle(getString(description.title))
            .setContentText(getString(description.summary))
            .build()
    }

    companion object {
        const val EXTRA_RESULT_CODE = "resultCode"
        const val EXTRA_DATA = "data"
        const val STREAM_PATH = "/stream.mjpeg"
        const val JPEG_PATH = "/image.jpeg"
        const val DEFAULT_PORT = 8080
        const val DEFAULT_BIND_ADDRESS = "127.0.0.1"
        const val DEFAULT_JPEG_QUALITY = 80
        private const val CHANNEL_ID = "mjpeg"
    }
}
