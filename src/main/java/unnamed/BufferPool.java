/*
 * Keeps the newest encoded frame for every stream under one lock. publish replaces the frame and
 * bumps the interval, and openHandle counts one more reader on the current frame. An old frame's
 * array is kept as a spare for reuse only when no handle holds it. close empties the pool for
 * good, and later publishes are ignored.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Holds the newest encoded frame for every stream; interval changes on each new frame and on
 * close, so waiting streams wake up.
 */
public final class BufferPool {
    public final Object lock = new Object();
    /**
     * Starts at 0 while there is no frame, then takes frame numbers 1, 2 and so on, and is -1 once
     * closed.
     */
    public final MutableStateFlow<Long> interval = StateFlowKt.MutableStateFlow(0L);
    public boolean closed;
    public PooledBuffer active;
    public byte[] spare;
    private long sequence;

    public final JpegFrame nextBuffer() {
        return this.active;
    }

    /**
     * A handle was given back; the handle has already settled the counts and the spare array.
     */
    public final void onReleased() {
    }

    /**
     * Returns an array of at least size bytes for the next frame: the spare one when it fits.
     */
    public final byte[] takeBuffer(int size) {
        synchronized (this.lock) {
            byte[] data = this.spare;
            this.spare = null;
            // The spare is given up in both cases: with a 100 KB spare, a request for 120 KB gets
            // a new array, and the spare is dropped.
            return data != null && data.length >= size ? data : new byte[size];
        }
    }

    public final void publish(byte[] data, int count, Object generation) {
        synchronized (this.lock) {
            if (this.closed) {
                return;
            }
            PooledBuffer previous = this.active;
            this.active = new PooledBuffer(data, count, ++this.sequence, generation);
            // A previous frame still held by a handle keeps its array, and an existing spare is
            // not replaced.
            if (previous != null && previous.refCount == 0 && this.spare == null) {
                this.spare = previous.data;
            }
            this.interval.setValue(this.sequence);
        }
    }

    /**
     * A handle on the newest frame, or null while there is none or once the pool is closed.
     */
    public final BufferHandle openHandle() {
        synchronized (this.lock) {
            PooledBuffer frame = this.active;
            if (this.closed || frame == null) {
                return null;
            }
            // The count rises under the lock, so a publish never takes the array of a frame that a
            // new handle is about to read.
            frame.refCount++;
            return new BufferHandle(this, frame);
        }
    }

    public final void close() {
        synchronized (this.lock) {
            this.closed = true;
            this.active = null;
            this.spare = null;
            this.interval.setValue(-1L);
        }
    }
}
