/*
 * Checks the analytics events a streaming session sends, read from the AppStreamingAnalytics bound
 * in Koin, and the failures logged under the factory's tag. streamOneJpeg runs a whole session:
 * launch, consent, one JPEG request and service destroy. The other tests answer consent by hand,
 * or put in a factory whose sink throws, to check that nothing else is affected.
 */
package io.screenstream.mjpeg

import android.app.Activity
import android.os.Looper
import info.garbetia.screenstream.AppLaunch
import info.garbetia.screenstream.analytics.AppStreamingSessionAnalyticsFactory
import info.garbetia.screenstream.app.AppStreamingAnalytics
import info.garbetia.screenstream.common.analytics.StreamingAnalytics
import info.garbetia.screenstream.common.analytics.StreamingSessionAnalyticsFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import unnamed.SessionAnalytics

@RunWith(RobolectricTestRunner::class)
class StreamingSessionAnalyticsTest {
    /**
     * A getter, so every read looks up the Koin instance again and sees the events recorded so
     * far.
     */
    private val events get() = (GlobalContext.get().get<StreamingAnalytics>() as AppStreamingAnalytics).events

    private fun failures() = ShadowLog.getLogsForTag("AppStreamingSessionAnalyticsFactory").map { it.msg }

    /** Starts the stream from the launcher, fetches one JPEG and stops the service; returns the JPEG's size. */
    private fun streamOneJpeg(): Int {
        val port = StreamClient.freePort()
        AppLaunch.serveOnLoopback(port)
        // answerConsent can return null, as with the refusals below. With RESULT_OK a started
        // service is required here.
        val service = AppLaunch.answerConsent(AppLaunch.launch().get(), Activity.RESULT_OK)!!
        val jpeg = StreamClient.open(port, MjpegStreamingModuleService.JPEG_PATH, "GET").inputStream.use { it.readAllBytes() }
        service.destroy()
        return jpeg.size
    }

    @Test
    fun grantedSessionReportsConsentStartClientsAndEnd() {
        streamOneJpeg()
        // Order of one session: consent, start, then a consumer change when the JPEG client
        // connects and another when it leaves, and finally end.
        assertEquals(listOf("consent", "started", "consumers_changed", "consumers_changed", "ended"), events.map { it.first })
        assertEquals(true, events[0].second["system_consent_submitted"])
        // Events 1 to 3 carry active_consumer_count 0, 1 and 0, so the start reports no consumers
        // before the request and none after it.
        assertEquals(listOf(0, 1, 0), events.subList(1, 4).map { it.second["active_consumer_count"] })
    }

    @Test
    fun refusedConsentFailsAndASecondPendingConsentIsIgnored() {
        val first = AppLaunch.launch().get()
        val second = AppLaunch.launch().get()
        // Answering the second launch while the first launch's consent is pending starts no
        // service and records no event; only the duplicate binding is logged.
        assertNull(AppLaunch.answerConsent(second, Activity.RESULT_CANCELED))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<Any>(), events)
        assertEquals(listOf("analytics: Duplicate consent analytics binding"), failures())

        assertNull(AppLaunch.answerConsent(first, Activity.RESULT_CANCELED))
        shadowOf(Looper.getMainLooper()).idle()
        // Refusing the first consent records start_failed before the consent event.
        assertEquals(listOf("start_failed", "consent"), events.map { it.first })
        assertEquals("PROJECTION_ACQUIRE_REJECTED", events[0].second["failure"])
    }

    @Test
    fun failingSinkDoesNotStopTheStream() {
        val failing = AppStreamingSessionAnalyticsFactory { _, _ -> throw IllegalStateException("sink down") }
        // Declaring the factory at runtime makes it the binding for
        // StreamingSessionAnalyticsFactory and for SessionAnalytics, so the session below gets the
        // throwing sink.
        GlobalContext.get().declare<StreamingSessionAnalyticsFactory>(failing, secondaryTypes = listOf(SessionAnalytics::class))
        assertTrue(streamOneJpeg() > 0)
        // The failure may be logged more than once, but every entry has this one message, and the
        // JPEG still arrived.
        assertEquals("analytics: Streaming analytics sink failed (IllegalStateException)", failures().distinct().single())
    }
}
