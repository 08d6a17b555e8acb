/*
 * Serves JPEG frames from a BufferHandle as a Ktor response, either as one JPEG body with a fixed
 * Content-Length or as an endless multipart/x-mixed-replace stream. stream picks the content type
 * and length from imageFormat, runs streamFrames inside the byte writer, and releases the handle
 * afterwards even if writing fails. In the multipart loop, each acquired frame goes to
 * updateFrameState and writeFrame and is then recycled. When no frame is available, the loop
 * either ends, because the pool is closed or the handle released, or waits for the pool's interval
 * flow to change. state is replaced by copies rather than mutated, and both helpers update it.
 */
package unnamed

import android.os.SystemClock
import io.ktor.http.ContentType
import io.ktor.server.application.ApplicationCall
import io.ktor.server.response.respondBytesWriter
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.writeFully
import io.ktor.utils.io.writeSource
import java.io.ByteArrayInputStream
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.math.min
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.io.asSource
import kotlinx.io.buffered

class MjpegStreamer(
    val frameSource: BufferHandle,
    val imageFormat: ImageFormat,
) {
    @Volatile
    var state = CaptureProgress(0L, 0L, false, null)
    /**
     * The timestamp of the last frame counted by updateFrameState, used as the baseline for
     * measuring gaps.
     */
    var lastFrameTimestamp = 0L
    /**
     * Missed frames added up across gaps and capped at 5; a frame with no gap resets it to 0.
     */
    var fastFrameStreak: Int = 0

    suspend fun stream(source: ApplicationCall) {
        try {
            source.respondBytesWriter(
                contentType = if (imageFormat == ImageFormat.Jpeg) {
                    ContentType.Image.JPEG
                } else {
                    ContentType.parse("multipart/x-mixed-replace; boundary=screenstream-jpeg")
                },
                contentLength = if (imageFormat == ImageFormat.Jpeg) {
                    // The length is fixed from frameLength before any frame is acquired; the
                    // multipart stream sends no length and stays open.
                    frameSource.frameLength.toLong()
                } else {
                    null
                },
            ) {
                streamFrames(this)
            }
        } finally {
            // Runs after cancellation or a write error too, so the handle is always released once
            // the response ends.
            frameSource.release()
        }
    }

    suspend fun streamFrames(channel: ByteWriteChannel) {
        if (imageFormat == ImageFormat.Jpeg) {
            // Checked before acquire, so a cancelled call never takes a frame it would have to
            // recycle.
            coroutineContext.ensureActive()
            val frame = frameSource.acquire() ?: throw CancellationException("JPEG response revoked")
            try {
                writeFrame(channel, frame)
            } finally {
                // Recycling sits in finally so the frame goes back to the handle even when the
                // write throws; the flush comes after it.
                frameSource.recycle(frame)
            }
            channel.flush()
            return
        }

        // Only the multipart path needs the rate flow; a non-BufferPool cache fails here with a
        // cast error.
        val framesPerSecond = (frameSource.cache as BufferPool).interval
        // The opening boundary is written once; after that every frame ends with PartSeparator,
        // which closes its part and opens the next.
        channel.writeFully(PartHeader, 0, PartHeader.size)
        // -1 ensures the first frame never counts as a repeat.
        var lastWrittenTimestamp = -1L
        var maxDelayTimestamp = 0L

        while (true) {
            coroutineContext.ensureActive()
            // The rate is read before acquire, so a change that happens while acquire fails still
            // wakes the wait below.
            val currentRate = framesPerSecond.value
            val frame = frameSource.acquire()
            if (frame == null) {
                val cache = frameSource.cache as BufferPool
                // Both flags are read together under the pool's lock.
                val isStopped = synchronized(cache.lock) {
                    cache.closed || frameSource.released
                }
                if (isStopped) {
                    return
                }

                // Suspends until the interval value differs from the one read above, then tries to
                // acquire again.
                framesPerSecond.first { it != currentRate }
                continue
            }

            val currentTimestamp = frame.timestamp
            // A frame that was already sent is only sent again once the hold deadline has passed.
            val written = try {
                // Example: timestamp 42 is written at elapsed 10000 ms, which sets the deadline to
                // 11000; if 42 is acquired again at 10400 it is skipped, and from 11000 on it is
                // sent again.
                if (currentTimestamp == lastWrittenTimestamp && SystemClock.elapsedRealtime() < maxDelayTimestamp) {
                    false
                } else {
                    updateFrameState(frame)
                    val header = "Content-Type: image/jpeg\r\nContent-Length: ${frame.count}\r\n\r\n".toByteArray(
                        Charsets.US_ASCII
                    )
                    channel.writeFully(header, 0, header.size)
                    writeFrame(channel, frame)
                    true
                }
            } finally {
                frameSource.recycle(frame)
            }

            if (!written) {
                // coerceAtLeast(1) keeps the timeout positive when the deadline has just passed; a
                // rate change ends the wait early.
                val remainingDelay = (maxDelayTimestamp - SystemClock.elapsedRealtime()).coerceAtLeast(1)
                withTimeoutOrNull(remainingDelay.milliseconds) {
                    framesPerSecond.first { it != currentRate }
                }
                continue
            }

            channel.writeFully(PartSeparator, 0, PartSeparator.size)
            channel.flush()
            lastWrittenTimestamp = currentTimestamp
            // The one-second hold is measured from after the flush, not from when the frame was
            // acquired.
            maxDelayTimestamp = SystemClock.elapsedRealtime() + 1000L
        }
    }

    /**
     * Treats timestamps as consecutive counts: going from 10 to 13 misses 2, so the streak moves
     * from 0 to 2; two more such gaps give 4 and then 5, which marks the frame as slow. A step
     * from 10 to 11 misses nothing and resets the streak to 0.
     */
    fun updateFrameState(frame: JpegFrame) {
        val generation = frame.source
        // Frames without a source are ignored, and lastFrameTimestamp is left unchanged.
        if (generation == null) {
            return
        }

        val lastState = state

        val isSlow = when {
            // A new generation, compared by identity, restarts the streak, and its first frame
            // becomes the new baseline.
            lastState.observedCaptureGeneration !== generation -> {
                fastFrameStreak = 0
                false
            }

            // A repeated timestamp, such as a frame that is sent again, changes nothing.
            lastFrameTimestamp == frame.timestamp -> {
                return
            }

            else -> {
                // coerceAtLeast treats a timestamp that goes backwards as having no gap.
                val missedFrames = (frame.timestamp - lastFrameTimestamp - 1).coerceAtLeast(0)
                fastFrameStreak = if (missedFrames == 0L) {
                    0
                } else {
                    min(5L, fastFrameStreak + missedFrames).toInt()
                }

                fastFrameStreak >= 5
            }
        }

        lastFrameTimestamp = frame.timestamp
        // A new state is published only when the slow flag or the generation actually changed.
        if (lastState.isSlow != isSlow || lastState.observedCaptureGeneration !== frame.source) {
            state = lastState.copy(
                isSlow = isSlow,
                observedCaptureGeneration = frame.source,
            )
        }
    }

    /**
     * Writes only the first count bytes of data, then adds one JPEG and its byte count to state;
     * both response modes call it.
     */
    suspend fun writeFrame(channel: ByteWriteChannel, frame: JpegFrame) {
        ByteArrayInputStream(frame.data, 0, frame.count).asSource().use {
            channel.writeSource(it.buffered())
        }
        val lastState = state
        state = lastState.copy(
            completedJpegs = lastState.completedJpegs + 1L,
            completedJpegBytes = lastState.completedJpegBytes + frame.count,
        )
    }

    companion object {
        @JvmField
        val PartHeader: ByteArray = "--screenstream-jpeg\r\n".toByteArray(Charsets.US_ASCII)

        @JvmField
        val PartSeparator: ByteArray = "\r\n--screenstream-jpeg\r\n".toByteArray(Charsets.US_ASCII)
    }
}
