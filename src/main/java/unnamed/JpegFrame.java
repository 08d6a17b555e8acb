/*
 * Holds an encoded frame in final fields that are set once in the constructor. Readers must use
 * only the first count bytes, since data can be longer than the frame.
 */
package unnamed;

/**
 * One encoded JPEG frame: the first count bytes of data, its sequence number, and the capture
 * generation that made it.
 */
public class JpegFrame {
    public final byte[] data;
    public final int count;
    public final long timestamp;
    public final Object source;

    public JpegFrame(byte[] data, int count, long timestamp, Object source) {
        this.data = data;
        this.count = count;
        this.timestamp = timestamp;
        this.source = source;
    }
}
