/*
 * Test helpers that talk to the running server over loopback. freePort picks a port, open prepares
 * a request with timeouts, and part reads one multipart frame, using line for each header line.
 */
package io.screenstream.mjpeg;

import static org.junit.Assert.assertEquals;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;

/** Reads the stream's HTTP answers on this machine's loopback. */
final class StreamClient {
    static int freePort() throws IOException {
        // Binding port 0 lets the system choose a free port. The socket closes on return, so the
        // server can bind that port.
        try (ServerSocket free = new ServerSocket(0)) {
            return free.getLocalPort();
        }
    }

    static HttpURLConnection open(int port, String path, String method) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + path).openConnection();
        c.setRequestMethod(method);
        // Both timeouts of five seconds make a server that never answers fail the test instead of
        // hanging it.
        c.setConnectTimeout(5000);
        c.setReadTimeout(5000);
        return c;
    }

    static String line(InputStream in) throws IOException {
        StringBuilder s = new StringBuilder();
        // Reads byte by byte up to LF and drops every CR, so CRLF and bare LF endings both work.
        // Each byte is cast to one char, so header text is taken as single-byte characters.
        for (int b = in.read(); b != '\n'; b = in.read()) {
            // An end of stream before LF raises an error rather than returning a partial line.
            if (b < 0) throw new IOException("stream ended");
            if (b != '\r') s.append((char) b);
        }
        return s.toString();
    }

    /** Reads one part of the multipart stream, the boundary line before it included. */
    static byte[] part(DataInputStream in) throws IOException {
        // The expected order is boundary, Content-Type, Content-Length, a blank line, the body,
        // and then a blank line after the body.
        assertEquals("--screenstream-jpeg", line(in));
        assertEquals("Content-Type: image/jpeg", line(in));
        String length = line(in);
        assertEquals("", line(in));
        // For example, the header line "Content-Length: 1234" gives a 1234-byte array. readFully
        // blocks until all of it has arrived.
        byte[] body = new byte[Integer.parseInt(length.substring("Content-Length: ".length()))];
        in.readFully(body);
        assertEquals("", line(in));
        return body;
    }
}
