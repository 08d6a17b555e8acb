/*
 * Tests MjpegStreamer against a BufferPool holding one published frame. The tests cover how it
 * flags a slow client from frame timestamps, how often it resends an unchanged frame, and that
 * closing the pool ends streamFrames. parts counts the multipart parts written so far by counting
 * the Content-Type headers in the channel's readable bytes.
 */
package unnamed

import android.os.SystemClock
import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.availableForRead
import io.ktor.utils.io.readAvailable
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock

@RunWith(RobolectricTestRunner::class)
class MjpegStreamerTest {
    private val generation = Any()

    /**
     * Every frame shares the generation object the pool's frame is published with.
     */
    private fun frame(timestamp: Long) = JpegFrame(byteArrayOf(1, 2, 3), 3, timestamp, generation)

    private fun ByteChannel.parts(): Int {
        val bytes = ByteArray(availableForRead)
        runBlocking { readAvailable(bytes) }
        // split gives one more piece than there are matches, hence the -1. The bytes read are
        // consumed, so each call counts only the parts written since the previous call.
        return String(bytes, Charsets.US_ASCII).split("Content-Type: image/jpeg").size - 1
    }

    @Test
    fun clientIsSlowAfterFiveMissedFrames() {
        val pool = BufferPool()
        pool.publish(byteArrayOf(1), 1, generation)
        val streamer = MjpegStreamer(pool.openHandle()!!, ImageFormat.Mjpeg)
        streamer.updateFrameState(frame(1))
        // A step from 1 to 4 does not mark the client slow.
        streamer.updateFrameState(frame(4))
        assertFalse(streamer.state.isSlow)
        streamer.updateFrameState(frame(8))
        // A step from 4 to 8 marks it slow.
        assertTrue(streamer.state.isSlow)
        streamer.updateFrameState(frame(9))
        // The next consecutive timestamp, 9, clears the flag again.
        assertFalse(streamer.state.isSlow)
    }

    @Test
    fun repeatedFrameIsResentAtMostOncePerSecond() = runBlocking {
        val pool = BufferPool()
        pool.publish(byteArrayOf(1, 2), 2, generation)
        val channel = ByteChannel()
        val stream = async(Dispatchers.IO) { MjpegStreamer(pool.openHandle()!!, ImageFormat.Mjpeg).streamFrames(channel) }
        delay(1500)
        // The frame is sent once during the first 1.5 seconds and not repeated.
        assertEquals(1, channel.parts())
        ShadowSystemClock.advanceBy(Duration.ofMillis(1000))
        delay(1500)
        // The earlier part was already consumed, so this 1 is a new part. After the shadow clock
        // moves one second the frame is resent exactly once.
        assertEquals(1, channel.parts())
        pool.close()
        // Closing the pool is what lets streamFrames return within the timeout.
        withTimeout(5000) { stream.await() }
    }

    @Test
    fun closingThePoolEndsTheStream() = runBlocking {
        val pool = BufferPool()
        pool.publish(byteArrayOf(1, 2), 2, generation)
        val handle = pool.openHandle()!!
        // Nothing reads this channel; autoFlush makes each write visible at once.
        val stream = async(Dispatchers.IO) { MjpegStreamer(handle, ImageFormat.Mjpeg).streamFrames(ByteChannel(autoFlush = true)) }
        delay(200)
        pool.close()
        withTimeout(5000) { stream.await() }
        assertTrue(stream.isCompleted)
    }
}
