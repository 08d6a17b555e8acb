/*
 * A JpegFrame with a mutable reference count; its frame fields stay final.
 */
package unnamed;

/**
 * A frame of a BufferPool; refCount counts the handles that hold it, under the pool's lock.
 */
public final class PooledBuffer extends JpegFrame {
    public int refCount;

    public PooledBuffer(byte[] data, int count, long timestamp, Object source) {
        super(data, count, timestamp, source);
    }
}
