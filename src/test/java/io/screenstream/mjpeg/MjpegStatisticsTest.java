/*
 * Tests the statistics part of the MJPEG screen: the client list and the traffic chart. The first
 * two tests start the stream on a free loopback port, open real connections to it, and wait until
 * the screen shows the effect; the chart test reads the CurvePathBuilder that the screen's
 * CanvasView draws. The curve test builds a CurvePathBuilder by hand, draws it at a known size and
 * checks the points of the path it produces. await polls for up to about 20 seconds, which is what
 * the network-driven tests need.
 */
package io.screenstream.mjpeg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Service;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import androidx.compose.foundation.CanvasView;
import androidx.compose.ui.graphics.AndroidPath;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.drawscope.Stroke;
import info.garbetia.screenstream.AppLaunch;
import info.garbetia.screenstream.R;
import info.garbetia.screenstream.Screen;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import kotlin.jvm.functions.Function1;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import unnamed.CurvePathBuilder;
import unnamed.TimePoint;

/** The MJPEG screen's statistics on the stream tab: the stream's clients and the traffic chart. */
@RunWith(RobolectricTestRunner.class)
public class MjpegStatisticsTest {
    private int port;
    private Activity activity;
    private ServiceController<? extends Service> service;

    private void startFromTheLauncher() throws Exception {
        port = StreamClient.freePort();
        AppLaunch.serveOnLoopback(port);
        activity = AppLaunch.launch().get();
        service = AppLaunch.answerConsent(activity, Activity.RESULT_OK);
    }

    @After
    public void stopService() {
        // The curve test never starts the stream, so service can be null here.
        if (service != null) service.destroy();
    }

    @Test
    public void streamClientsShowAsActiveThenAsRecentlyDisconnected() throws Exception {
        startFromTheLauncher();
        try (Socket first = readStream(); Socket second = readStream()) {
            // A client is listed by its address and local port, which tells the two sockets apart.
            String firstAddress = "127.0.0.1:" + first.getLocalPort();
            String secondAddress = "127.0.0.1:" + second.getLocalPort();
            await(lines -> lines.contains(firstAddress) && lines.contains(secondAddress));
            // Closing one client moves it out of the short list and into the count of further
            // connections.
            first.close();
            List<String> lines = await(shown -> shown.contains(activity.getString(R.string.mjpeg_stats_more_connections_count, "1")));
            assertFalse(lines.contains(firstAddress));
            assertTrue(Screen.tap(activity, activity.getString(R.string.mjpeg_stats_show_full_list)));
            lines = Screen.lines(activity);
            String active = activity.getString(R.string.mjpeg_stats_clients_active, "1");
            String disconnected = activity.getString(R.string.mjpeg_stats_clients_recently_disconnected, "1");
            // Only the dialog's lines after the marker are kept, and of those only the headers and
            // the addresses.
            List<String> list = lines.subList(lines.indexOf("-- dialog --"), lines.size()).stream()
                    .filter(line -> line.equals(active) || line.equals(disconnected) || line.startsWith("127.0.0.1:")).collect(Collectors.toList());
            // The expected order is the active header, the open client, the recently disconnected
            // header, then the closed client.
            assertEquals(List.of(active, secondAddress, disconnected, firstAddress), list);
        }
    }

    @Test
    public void chartPointsFollowTheBytesTheClientsReceived() throws Exception {
        startFromTheLauncher();
        // Two full JPEG reads; for example, 30 000 and 31 000 bytes make 61 000, which is about
        // 59.57 KiB.
        long received = readJpeg().length + readJpeg().length;
        // The wait below holds until a chart point is at least this recent, so both reads are
        // counted.
        long afterwards = System.currentTimeMillis();
        await(lines -> !chart().points.isEmpty() && ((TimePoint) chart().points.get(chart().points.size() - 1)).time >= afterwards);
        CurvePathBuilder chart = chart();
        double kib = 0;
        for (Object point : chart.points) {
            kib += (Double) chart.valueSelector.invoke(point);
        }
        // The sum of the chart's values equals the bytes read in KiB, to within 1e-9.
        assertEquals(received / 1024.0, kib, 1e-9);
    }

    @Test
    public void curveRunsOverOneTimeSpanToTheNewestPointAndDropsToTheBaseAtAGap() {
        // Width 300 and base 100 (top 0) for values up to 100, over 60 s in buckets of 1 s: points
        // in neighbouring buckets are joined, the one in bucket 59 follows a gap.
        List<TimePoint> points = List.of(new TimePoint(0, 50), new TimePoint(1_000, 100), new TimePoint(59_000, 25), new TimePoint(60_000, 100));
        // Each point's value is its raw byte count.
        Function1 value = point -> (double) ((TimePoint) point).bytes;
        AndroidPath line = new AndroidPath();
        CanvasView view = new CanvasView(RuntimeEnvironment.getApplication());
        view.setDrawing(new CurvePathBuilder(line, points, 100f, value, 60_000, 0f, 100.0, 1_000, new AndroidPath(),
                new SolidColor(0x40000000L), 0xFF000000L, new Stroke(1f), 0xFF808080L));
        // Layout gives the view its 300×100 size before it is drawn.
        view.layout(0, 0, 300, 100);
        view.draw(new Canvas(Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888)));
        // approximate returns one triple per point, in the order fraction, x, y, which is why
        // passesThrough steps by 3 and reads offsets 1 and 2.
        float[] path = line.getInternalPath().approximate(0.1f);
        assertTrue(passesThrough(path, 0, 50)); // one time span before the newest, at the left edge
        assertTrue(passesThrough(path, 300, 0)); // the newest, at the right edge
        assertTrue(passesThrough(path, 5, 100) && passesThrough(path, 295, 100)); // down to the base over the gap
        assertFalse(passesThrough(path, 2.5f, 100)); // no drop between neighbours
    }

    private static boolean passesThrough(float[] path, float x, float y) {
        for (int i = 0; i < path.length; i += 3) {
            // A point counts when x and y are both within 0.01 of the target.
            if (Math.abs(path[i + 1] - x) < 0.01f && Math.abs(path[i + 2] - y) < 0.01f) return true;
        }
        return false;
    }

    /** What the chart on the screen draws. */
    private CurvePathBuilder chart() {
        // The first CanvasView in the content tree is taken as the chart.
        return (CurvePathBuilder) find(activity.findViewById(android.R.id.content)).getDrawing();
    }

    private static CanvasView find(View view) {
        if (view instanceof CanvasView) return (CanvasView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            CanvasView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Opens the stream and reads its start. */
    private Socket readStream() throws Exception {
        // A raw socket keeps the stream's connection open for as long as the test holds it.
        Socket socket = new Socket("127.0.0.1", port);
        socket.getOutputStream().write(("GET " + MjpegStreamingModuleService.STREAM_PATH + " HTTP/1.1\r\nHost: 127.0.0.1\r\n\r\n")
                .getBytes(StandardCharsets.US_ASCII));
        // Reads until 1024 bytes have arrived or the stream ends, so the server has started
        // answering before the client is counted.
        socket.getInputStream().readNBytes(1024);
        return socket;
    }

    private byte[] readJpeg() throws Exception {
        HttpURLConnection c = StreamClient.open(port, MjpegStreamingModuleService.JPEG_PATH, "GET");
        try (InputStream in = c.getInputStream()) {
            return in.readAllBytes();
        }
    }

    /** What the screen shows once until holds, or after 20 s. */
    private List<String> await(Predicate<List<String>> until) throws InterruptedException {
        // Forty rounds of settle, each about half a second, make about 20 seconds; the lines are
        // returned even if the condition never held, so the caller's assertions fail on what was
        // shown.
        for (int i = 0; i < 40; i++) {
            Screen.settle();
            if (until.test(Screen.lines(activity))) break;
        }
        return Screen.lines(activity);
    }
}
