package io.screenstream.mjpeg;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Service;
import info.garbetia.screenstream.AppLaunch;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import unnamed.ClientInfo;
import unnamed.ClientState;
import unnamed.ClientsStats;
import unnamed.ImageFormat;
import unnamed.StreamClients;
import unnamed.TimePoint;

/** The clients and traffic that the service keeps for the statistics screen. */
@RunWith(RobolectricTestRunner.class)
public class StreamClientsTest {
    private int port;
    private ServiceController<? extends Service> service;

    @Before
    public void startFromTheLauncher() throws Exception {
        port = StreamClient.freePort();
        AppLaunch.serveOnLoopback(port);
        service = AppLaunch.answerConsent(AppLaunch.launch().get(), Activity.RESULT_OK);
    }

    @After
    public void stopService() {
        service.destroy();
    }

    @Test
    public void twoStreamClientsAreActiveUntilOneDisconnects() throws Exception {
        try (Socket first = readStream(); Socket second = readStream()) {
            List<ClientInfo> clients = stats().clients;
            assertEquals(Set.of(first.getLocalPort(), second.getLocalPort()), ports(clients, ClientState.Active));
            for (ClientInfo client : clients) {
                assertEquals("127.0.0.1", client.ip);
                assertEquals("127.0.0.1:" + port, client.serverId.getAddress());
                assertEquals(ImageFormat.Mjpeg, client.format);
            }
            first.close();
            clients = await(s -> !ports(s.clients, ClientState.Disconnected).isEmpty()).clients;
            assertEquals(Set.of(first.getLocalPort()), ports(clients, ClientState.Disconnected));
            assertEquals(Set.of(second.getLocalPort()), ports(clients, ClientState.Active));
        }
    }

    @Test
    public void trafficPointsCountTheJpegBytesSent() throws Exception {
        long received = readJpeg().length + readJpeg().length;
        long afterwards = System.currentTimeMillis();
        ClientsStats stats = await(s -> !s.traffic.isEmpty() && s.traffic.get(s.traffic.size() - 1).time >= afterwards);
        assertEquals(received, stats.traffic.stream().mapToLong(point -> point.bytes).sum());
        for (int i = 1; i < stats.traffic.size(); i++) {
            assertEquals(StreamClients.INTERVAL_MS, stats.traffic.get(i).time - stats.traffic.get(i - 1).time);
        }
        assertEquals(2, stats.clients.stream().filter(client -> client.state == ClientState.Disconnected && client.format == ImageFormat.Jpeg).count());
        assertEquals(received, stats.clients.stream().mapToLong(client -> client.completedJpegBytes).sum());
    }

    /** Opens the stream and reads its start. */
    private Socket readStream() throws Exception {
        Socket socket = new Socket("127.0.0.1", port);
        socket.getOutputStream().write(("GET " + MjpegStreamingModuleService.STREAM_PATH + " HTTP/1.1\r\nHost: 127.0.0.1\r\n\r\n")
                .getBytes(StandardCharsets.US_ASCII));
        socket.getInputStream().readNBytes(1024);
        return socket;
    }

    private byte[] readJpeg() throws Exception {
        HttpURLConnection c = StreamClient.open(port, MjpegStreamingModuleService.JPEG_PATH, "GET");
        try (InputStream in = c.getInputStream()) {
            return in.readAllBytes();
        }
    }

    private static Set<Integer> ports(List<ClientInfo> clients, ClientState state) {
        return clients.stream().filter(client -> client.state == state).map(client -> client.remotePort).collect(Collectors.toSet());
    }

    private static ClientsStats stats() {
        StreamClients clients = KoinJavaComponent.get(StreamClients.class);
        return clients.getStats().getValue();
    }

    private static ClientsStats await(Predicate<ClientsStats> until) throws InterruptedException {
        for (int i = 0; i < 200 && !until.test(stats()); i++) {
            Thread.sleep(50);
        }
        return stats();
    }
}
