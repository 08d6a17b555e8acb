package io.screenstream.mjpeg;

import static java.nio.charset.StandardCharsets.US_ASCII;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Service;
import info.garbetia.screenstream.AppLaunch;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class MjpegStreamingModuleServiceTest {
    private ServiceController<? extends Service> service;

    @Before
    public void startFromTheLauncher() throws Exception {
        service = AppLaunch.answerConsent(AppLaunch.launch().get(), Activity.RESULT_OK);
    }

    @After
    public void stopService() {
        service.destroy();
    }

    static HttpURLConnection open(String path, String method) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:"
                + MjpegStreamingModuleService.DEFAULT_PORT + path).openConnection();
        c.setRequestMethod(method);
        c.setConnectTimeout(5000);
        c.setReadTimeout(5000);
        return c;
    }

    static String line(InputStream in) throws IOException {
        StringBuilder s = new StringBuilder();
        for (int b = in.read(); b != '\n'; b = in.read()) {
            if (b < 0) throw new IOException("stream ended");
            if (b != '\r') s.append((char) b);
        }
        return s.toString();
    }

    /** Reads one part of the multipart stream, the boundary line before it included. */
    static byte[] part(DataInputStream in) throws IOException {
        assertEquals("--screenstream-jpeg", line(in));
        assertEquals("Content-Type: image/jpeg", line(in));
        String length = line(in);
        assertEquals("", line(in));
        byte[] body = new byte[Integer.parseInt(length.substring("Content-Length: ".length()))];
        in.readFully(body);
        assertEquals("", line(in));
        return body;
    }

    @Test
    public void streamsChangingJpegFrames() throws Exception {
        HttpURLConnection c = open(MjpegStreamingModuleService.STREAM_PATH, "GET");
        assertEquals("multipart/x-mixed-replace; boundary=screenstream-jpeg", c.getContentType());
        try (DataInputStream in = new DataInputStream(c.getInputStream())) {
            byte[] first = part(in);
            byte[] second = part(in);
            assertArrayEquals(new byte[] {(byte) 0xFF, (byte) 0xD8}, Arrays.copyOf(first, 2));
            assertArrayEquals(new byte[] {(byte) 0xFF, (byte) 0xD8}, Arrays.copyOf(second, 2));
            assertFalse(Arrays.equals(first, second));
        }
    }

    @Test
    public void singleJpegHasItsOwnLength() throws Exception {
        HttpURLConnection c = open(MjpegStreamingModuleService.JPEG_PATH, "GET");
        assertEquals("image/jpeg", c.getContentType());
        try (InputStream in = c.getInputStream()) {
            byte[] body = in.readAllBytes();
            assertEquals(c.getContentLengthLong(), body.length);
            assertEquals((byte) 0xD8, body[1]);
        }
    }

    @Test
    public void optionsAnswersWithCorsHeaders() throws Exception {
        HttpURLConnection c = open(MjpegStreamingModuleService.STREAM_PATH, "OPTIONS");
        assertEquals(204, c.getResponseCode());
        assertEquals("GET, OPTIONS", c.getHeaderField("Allow"));
        assertEquals("*", c.getHeaderField("Access-Control-Allow-Origin"));
        assertEquals("GET, OPTIONS", c.getHeaderField("Access-Control-Allow-Methods"));
        assertEquals("Content-Type, Range", c.getHeaderField("Access-Control-Allow-Headers"));
    }
}
