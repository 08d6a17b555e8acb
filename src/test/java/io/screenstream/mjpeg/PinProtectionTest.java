/*
 * Checks PIN access to the stream. Requests without the PIN are refused, the right PIN opens the
 * stream, and repeated wrong PINs lock out every request until the system clock moves on. The
 * setup saves access settings with the PIN 2468 before launching and granting consent. status
 * sends a GET for the single JPEG with the PIN as a query parameter and returns only the HTTP
 * status.
 */
package io.screenstream.mjpeg;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Service;
import info.garbetia.screenstream.AppLaunch;
import java.io.DataInputStream;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSystemClock;
import unnamed.AccessSettings;
import unnamed.PinPolicy;
import unnamed.PinValue;

@RunWith(RobolectricTestRunner.class)
public class PinProtectionTest {
    private int port;
    private ServiceController<? extends Service> service;

    @Before
    public void startWithPinProtection() throws Exception {
        port = StreamClient.freePort();
        AppLaunch.serveOnLoopback(port);
        AppLaunch.updateSettings(values -> values.copy(
                new AccessSettings(63, true, PinPolicy.Permanent, new PinValue("2468"), true, true, 2),
                values.getImage(), values.getNetwork(), values.getBehavior(), values.getWebPage()));
        service = AppLaunch.answerConsent(AppLaunch.launch().get(), Activity.RESULT_OK);
    }

    @After
    public void stopService() {
        service.destroy();
    }

    private int status(String pin) throws Exception {
        // A null pin sends no query at all, which tests a missing PIN rather than an empty one.
        String query = pin == null ? "" : "?pin=" + pin;
        return StreamClient.open(port, MjpegStreamingModuleService.JPEG_PATH + query, "GET").getResponseCode();
    }

    @Test
    public void streamNeedsTheRightPinAndLocksOutAfterFiveWrongOnes() throws Exception {
        assertEquals(401, status(null));
        try (DataInputStream in = new DataInputStream(StreamClient.open(port,
                MjpegStreamingModuleService.STREAM_PATH + "?pin=2468", "GET").getInputStream())) {
            // With the right PIN the multipart stream opens, and its first part starts with FF.
            assertEquals((byte) 0xFF, StreamClient.part(in)[0]);
        }
        // The loop sends four wrong PINs, each answered 401. The fifth wrong PIN, sent next, gets
        // 429.
        for (int wrong = 1; wrong < 5; wrong++) {
            assertEquals(401, status("1111"));
        }
        assertEquals(429, status("1111"));
        // During the lockout even the right PIN gets 429.
        assertEquals(429, status("2468"));
        // Moving Robolectric's system clock forward two minutes ends the lockout without waiting
        // in real time.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(2));
        assertEquals(200, status("2468"));
    }
}
