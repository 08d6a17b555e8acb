/*
 * Checks the running service's HTTP endpoints over loopback: the multipart stream, the single JPEG
 * and the OPTIONS answer. The setup picks a free port, points the server at it and starts the app
 * from the launcher with capture consent granted, so a live server is listening before any
 * request. The service is destroyed after each test. StreamClient opens the connections and parses
 * the multipart parts.
 */
package io.screenstream.mjpeg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Service;
import info.garbetia.screenstream.AppLaunch;
import java.io.DataInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Arrays;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class MjpegStreamingModuleServiceTest {
    private int port;
    private ServiceController<? extends Service> service;

    @Before
    public void startFromTheLauncher() throws Exception {
        // The port is chosen before launch so that serveOnLoopback can give the server this exact
        // port, which the tests then connect to.
        port = StreamClient.freePort();
        AppLaunch.serveOnLoopback(port);
        // answerConsent answers the launched activity's consent request with RESULT_OK and gives
        // back the started service's controller, which stopService destroys.
        service = AppLaunch.answerConsent(AppLaunch.launch().get(), Activity.RESULT_OK);
    }

    @After
    public void stopService() {
        service.destroy();
    }

    @Test
    public void streamsChangingJpegFrames() throws Exception {
        HttpURLConnection c = StreamClient.open(port, MjpegStreamingModuleService.STREAM_PATH, "GET");
        assertEquals("multipart/x-mixed-replace; boundary=screenstream-jpeg", c.getContentType());
        try (DataInputStream in = new DataInputStream(c.getInputStream())) {
            // Two parts read in a row from the same connection show that frames keep coming.
            byte[] first = StreamClient.part(in);
            byte[] second = StreamClient.part(in);
            // Both parts must start with the JPEG start-of-image marker FF D8.
            assertArrayEquals(new byte[] {(byte) 0xFF, (byte) 0xD8}, Arrays.copyOf(first, 2));
            assertArrayEquals(new byte[] {(byte) 0xFF, (byte) 0xD8}, Arrays.copyOf(second, 2));
            // The parts must differ byte for byte, so the stream sends new frames rather than
            // repeating one.
            assertFalse(Arrays.equals(first, second));
        }
    }

    @Test
    public void singleJpegHasItsOwnLength() throws Exception {
        HttpURLConnection c = StreamClient.open(port, MjpegStreamingModuleService.JPEG_PATH, "GET");
        assertEquals("image/jpeg", c.getContentType());
        try (InputStream in = c.getInputStream()) {
            byte[] body = in.readAllBytes();
            // The body is read to end of stream and must match the Content-Length header, so the
            // single JPEG carries its own length.
            assertEquals(c.getContentLengthLong(), body.length);
            assertEquals((byte) 0xD8, body[1]);
        }
    }

    @Test
    public void optionsAnswersWithCorsHeaders() throws Exception {
        HttpURLConnection c = StreamClient.open(port, MjpegStreamingModuleService.STREAM_PATH, "OPTIONS");
        // A preflight gets 204 with no body. The allowed methods appear both in Allow and in the
        // CORS header, and any origin is accepted.
        assertEquals(204, c.getResponseCode());
        assertEquals("GET, OPTIONS", c.getHeaderField("Allow"));
        assertEquals("*", c.getHeaderField("Access-Control-Allow-Origin"));
        assertEquals("GET, OPTIONS", c.getHeaderField("Access-Control-Allow-Methods"));
        assertEquals("Content-Type, Range", c.getHeaderField("Access-Control-Allow-Headers"));
    }
}
