/*
 * Runs one MJPEG stream per start: the start intent brings the capture consent, and onStartCommand
 * sets up access checks, capture, encoding and the HTTP server in that order. Captured frames go
 * through publish into the BufferPool. Each HTTP request passes the RateLimiter, then takes a
 * handle on the newest frame and streams from it through StreamClients. The access settings are
 * read once at start and then followed through the settings flow; the rest of the settings stay as
 * they were at start. onDestroy tears all of this down and reports the session to the analytics
 * handed over through session.
 */
package io.screenstream.mjpeg

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ServiceInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.os.IBinder
import android.os.SystemClock
import info.garbetia.screenstream.common.analytics.StreamingSessionAnalytics
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.server.cio.CIO
import io.ktor.server.engine.EmbeddedServer
import io.ktor.server.engine.embeddedServer
import io.ktor.server.plugins.origin
import io.ktor.server.response.header
import io.ktor.server.response.respond
import io.ktor.server.routing.RoutingContext
import io.ktor.server.routing.get
import io.ktor.server.routing.options
import io.ktor.server.routing.routing
import java.io.ByteArrayOutputStream
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import unnamed.AccessSettings
import unnamed.BufferPool
import unnamed.CallbackReceiver
import unnamed.ColorMode
import unnamed.CorsHandler
import unnamed.Granted
import unnamed.ImageFormat
import unnamed.ImageSettings
import unnamed.LimiterSettings
import unnamed.MjpegMethod
import unnamed.MjpegStreamer
import unnamed.NetworkMonitor
import unnamed.OutputSelection
import unnamed.PinPolicy
import unnamed.PinValue
import unnamed.RateLimiter
import unnamed.RetryAfter
import unnamed.SessionBridge
import unnamed.SessionFailure
import unnamed.SettingsHolder
import unnamed.SettingsState
import unnamed.SettingsValues
import unnamed.StreamClients
import unnamed.copy

/**
 * Captures the screen with the consent it is started with, encodes each frame to JPEG and serves
 * the frames over HTTP, as an MJPEG stream and as a single JPEG, on the port, address, JPEG
 * quality and scale that the settings give when it starts. The access settings guard every request,
 * and changes to them apply at once; with the PIN policy NewOnModuleStart, each start makes and saves
 * a new random PIN.
 */
class MjpegStreamingModuleService : Service(), KoinComponent {
    /**
     * These three are injected lazily through Koin.
     */
    private val settings: SettingsHolder by inject()
    private val clients: StreamClients by inject()
    private val state: MjpegState by inject()
    private val method = MjpegMethod()
    /**
     * Shared by the capture callback, which publishes frames, and every HTTP stream, which reads
     * them; it is closed in onDestroy.
     */
    private val pool = BufferPool()
    /**
     * Every access to the limiter is synchronized on the limiter, both from settings updates and
     * from request threads.
     */
    private val limiter = RateLimiter()
    /**
     * SupervisorJob keeps a failure of the traffic counter or of the settings collector from
     * cancelling the other; onDestroy cancels the scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private var capture: ScreenCapture? = null
    private var server: EmbeddedServer<*, *>? = null
    private var analytics: StreamingSessionAnalytics? = null
    /**
     * Counts every start, blocked ones included, and is reported when the service ends.
     */
    private var startAttempts = 0
    private var startedAt = 0L
    /**
     * The number of streams open now; it is atomic because requests run on the server's threads.
     */
    private val consumers = AtomicInteger()
    private var screenOff: CallbackReceiver? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // The counter rises before the check below, so a start that is turned away still counts.
        startAttempts++
        val begun = session.also { session = null }
        // A second start while the server runs is refused; it reports BLOCKED to the new session,
        // and the running stream keeps its own analytics.
        if (server != null) {
            begun?.startFailed(SessionFailure.BLOCKED) // a stream runs already
            return START_NOT_STICKY
        }
        analytics = begun
        startedAt = SystemClock.elapsedRealtime()
        // The service goes to the foreground with the media-projection type before the capture is
        // created below, which that type requires.
        startForeground(method.foregroundSlot.id, notification(), ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION)
        // Blocks until the settings flow gives its first value.
        val stored = runBlocking { (settings.settingsFlow.first() as SettingsState).value }
        val values = if (stored.access.pinPolicy == PinPolicy.NewOnModuleStart) newPin(stored) else stored
        // The limiter is set before the server starts, so no request is handled without access
        // settings.
        updateAccess(values.access)
        // Later access changes reach the limiter while the stream runs.
        settings.settingsFlow.onEach { updateAccess((it as SettingsState).value.access) }.launchIn(scope)
        // The traffic counter runs until the scope is cancelled.
        scope.launch { clients.countTraffic() }
        // The start intent must carry the consent intent under EXTRA_DATA; without it this line
        // throws.
        val consent = intent.getParcelableExtra(EXTRA_DATA, Intent::class.java)!!
        // Each frame is published with the image settings read at start, and the capture itself is
        // the frame's generation.
        capture = ScreenCapture(this, intent.getIntExtra(EXTRA_RESULT_CODE, 0), consent).also { capture ->
            capture.start { bitmap -> publish(bitmap, values.image, capture) }
        }
        // The CIO server listens on the port and bind address read at start, and start(wait =
        // false) returns at once.
        server = embeddedServer(CIO, port = values.network.port, host = values.network.bindAddress) {
            routing {
                get(STREAM_PATH) { stream(ImageFormat.Mjpeg) }
                get(JPEG_PATH) { stream(ImageFormat.Jpeg) }
                // OPTIONS requests on both paths are answered by CorsHandler.
                options(STREAM_PATH, CorsHandler(1))
                options(JPEG_PATH, CorsHandler(1))
            }
        }.start(wait = false)
        // Turning the screen off stops the service, and onDestroy then does the teardown.
        screenOff = CallbackReceiver({ stopSelf() }, 0).also { registerReceiver(it, IntentFilter(Intent.ACTION_SCREEN_OFF)) }
        // The monitor publishes address changes into MjpegState through apply.
        state.networkMonitor = NetworkMonitor(this, values.network, state::apply)
        analytics?.started(consumers.get(), activeMillis())
        // START_NOT_STICKY: the system does not restart the service after killing it, so each
        // start needs a fresh intent with consent.
        return START_NOT_STICKY
    }

    /**
     * Cancelling the scope first stops the settings collector and the traffic counter. Closing the
     * pool sets its interval to -1, so streams still waiting for a frame stop getting handles.
     */
    override fun onDestroy() {
        scope.cancel()
        capture?.stop()
        pool.close()
        // Gives requests a 500 ms grace period and stops the server after at most 1000 ms.
        server?.stop(500, 1000)
        // Null when the start was refused, since then no receiver was registered.
        screenOff?.let(::unregisterReceiver)
        state.networkMonitor?.close()
        // Clearing the field tells the screens that no stream runs.
        state.networkMonitor = null
        // The app asks for consent with the system's dialog only.
        analytics?.ended(startAttempts, activeMillis(), "system")
    }

    /**
     * Milliseconds since the last accepted start.
     */
    private fun activeMillis() = SystemClock.elapsedRealtime() - startedAt

    /**
     * Runs under the same lock as request checks, so a request never sees a half-updated limiter.
     */
    private fun updateAccess(access: AccessSettings) = synchronized(limiter) {
        val next = LimiterSettings(access.pinEnabled, access.pin, access.limitWrongPins, access.blockMinutes)
        // When the limiter reports a changed config, it gets a new SessionBridge for the PIN, or
        // none when the PIN is off, and the wrong-PIN counters are cleared so counts from the old
        // config do not carry over.
        if (limiter.isConfigChanged(next)) {
            limiter.config = if (next.enabled) SessionBridge(next.token) else null
            limiter.counters.clear()
        }
        // The settings are replaced even when the config is unchanged.
        limiter.settings = next
    }

    /** Makes a new random PIN and saves it, and gives the settings with it. */
    private fun newPin(values: SettingsValues): SettingsValues {
        // nextInt(10000) gives 0 to 9999, and the format pads it to four digits: 42 becomes
        // "0042". Locale.ROOT keeps the digits ASCII whatever the device locale.
        val pin = PinValue("%04d".format(Locale.ROOT, limiter.random.nextInt(10000)))
        // Only the stored pin changes; every other stored value is kept as it is.
        runBlocking { settings.updateSettings({ stored: Any? -> (stored as SettingsValues).copy(access = stored.access.copy(pin = pin)) }) }
        // The caller's values get the same PIN, so the stream starts with it without waiting for
        // the settings flow.
        return values.copy(access = values.access.copy(pin = pin))
    }

    private fun publish(bitmap: Bitmap, image: ImageSettings, generation: Any) {
        // In Scale mode the percentage becomes a factor: 50 gives 0.5, and a 1920 x 1080 frame
        // becomes 960 x 540.
        val scale = if (image.outputSelection == OutputSelection.Scale) image.scalePercent / 100 else 1.0
        // A factor of 1.0 uses the captured bitmap as it is. Otherwise each side is at least 1
        // pixel, so a 1-pixel-wide frame at 0.5 stays 1 wide instead of 0.
        val scaled = if (scale == 1.0) bitmap else Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt().coerceAtLeast(1), (bitmap.height * scale).toInt().coerceAtLeast(1), true)
        // Grayscale draws the frame onto a new ARGB_8888 bitmap through a colour matrix with
        // saturation 0.
        val frame = if (image.colorMode != ColorMode.Grayscale) scaled else Bitmap.createBitmap(scaled.width, scaled.height, Bitmap.Config.ARGB_8888).also {
            Canvas(it).drawBitmap(scaled, 0f, 0f, Paint().apply { colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) }) })
        }
        val jpeg = ByteArrayOutputStream()
        frame.compress(Bitmap.CompressFormat.JPEG, image.jpegQuality, jpeg)
        // toByteArray returns exactly size() bytes, so the count equals the array's length.
        pool.publish(jpeg.toByteArray(), jpeg.size(), generation)
    }

    /** Once the PIN check lets the request through, waits for the first frame, at most a few seconds, and streams from it. */
    private suspend fun RoutingContext.stream(format: ImageFormat) {
        // The check runs under the limiter's lock. Its inputs are the time now, the pin query
        // parameter (null when absent) and the client's address.
        val access = synchronized(limiter) {
            limiter.tryAcquire(SystemClock.elapsedRealtime(), call.request.queryParameters[PIN_PARAMETER], call.request.origin.remoteAddress)
        }
        // Retry-After is given in whole seconds, rounded up: 1500 ms gives (1500 + 999) / 1000 =
        // 2, and 1000 ms gives 1.
        if (access is RetryAfter) call.response.header(HttpHeaders.RetryAfter, (access.millis + 999) / 1000)
        if (access !is Granted) {
            // A RetryAfter answer gets 429; any other refusal gets 401.
            return call.respond(if (access is RetryAfter) HttpStatusCode.TooManyRequests else HttpStatusCode.Unauthorized)
        }
        // The interval emits its current value first and then one value per new frame, so a handle
        // opens at once when a frame exists. Otherwise the request waits for the next frame. After
        // close, openHandle keeps returning null, so the wait runs out and the request gets 503.
        val handle = withTimeoutOrNull(5.seconds) { pool.interval.mapNotNull { pool.openHandle() }.first() }
            ?: return call.respond(HttpStatusCode.ServiceUnavailable)
        // The consumer count rises only once a handle is held, and the finally block lowers it
        // even when the stream ends by error or cancellation.
        analytics?.consumersChanged(consumers.incrementAndGet(), activeMillis())
        try {
            clients.stream(MjpegStreamer(handle, format), call)
        } finally {
            analytics?.consumersChanged(consumers.decrementAndGet(), activeMillis())
        }
    }

    private fun notification(): Notification {
        val description = method.description
        // The channel is created before the notification is built, and its low importance keeps
        // the notification silent.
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
        /**
         * The keys under which the start intent carries the capture result code and the consent;
         * the result code is 0 when missing.
         */
        const val EXTRA_RESULT_CODE = "resultCode"
        const val EXTRA_DATA = "data"
        const val STREAM_PATH = "/stream.mjpeg"
        const val JPEG_PATH = "/image.jpeg"
        /**
         * The PIN travels as a query parameter, as in /stream.mjpeg?pin=0042.
         */
        const val PIN_PARAMETER = "pin"
        private const val CHANNEL_ID = "mjpeg"

        /** The analytics session of the consent that the next start comes with; the activity hands it over. */
        @JvmField
        var session: StreamingSessionAnalytics? = null
    }
}
