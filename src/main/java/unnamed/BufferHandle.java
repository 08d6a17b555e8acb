/*
 * Hands out JPEG frames from a shared BufferPool and tracks their reference counts. acquire first
 * returns the frame given to the constructor, once. After that it pulls buffers from the pool.
 * release and recycle drop references, and a pooled buffer's bytes go back as the pool's spare
 * when nothing references it any more. Every step runs under the pool's lock.
 */
package unnamed;

import android.content.Context;
import android.view.GestureDetector;

public final class BufferHandle {

    public final Object cache;
    public boolean released;
    public Object cachedValue;
    public int frameLength;


    public BufferHandle(Context context, GestureCallback c) {
        this.cachedValue = c;
        this.frameLength = 0;
        this.cache = new GestureDetector(context, new GestureHandler(this));
    }

    /**
     * Returns null once the pool is closed or this handle is released. The constructor's frame is
     * returned without a count change. Each pooled buffer taken from nextBuffer gains one
     * reference, which recycle undoes.
     */
    public final JpegFrame acquire() {
        BufferPool d = (BufferPool) this.cache;
        Object lock = d.lock;
        synchronized (lock) {
            JpegFrame result = null;
            if (!d.closed && !this.released) {
                JpegFrame cached = (JpegFrame) this.cachedValue;
                if (cached != null) {
                    this.cachedValue = null;
                    return cached;
                }
                JpegFrame next = d.nextBuffer();
                if (next != null) {
                    if (next instanceof PooledBuffer) {
                        ((PooledBuffer) next).refCount++;
                    }
                    result = next;
                }
                return result;
            }
            return result;
        }
    }

    public final void release() {
        BufferPool d = (BufferPool) this.cache;
        Object lock = d.lock;
        synchronized (lock) {
            // A second call returns here, so the initial frame's reference is dropped at most
            // once.
            if (this.released) {
                return;
            }
            this.released = true;
            JpegFrame c = (JpegFrame) this.cachedValue;
            if (c != null && c instanceof PooledBuffer) {
                int i = --((PooledBuffer) c).refCount;
                // When the count reaches zero on a buffer that is not the pool's active frame, its
                // bytes become the pool's single spare slot. This happens only if the pool is open
                // and the slot is empty.
                if (c != d.active && i == 0) {
                    byte[] data = c.data;
                    if (!d.closed && d.spare == null) {
                        d.spare = data;
                    }
                }
            }
            this.cachedValue = null;
        }
        ((BufferPool) this.cache).onReleased();
    }

    public final void recycle(JpegFrame r) {
        BufferPool d = (BufferPool) this.cache;
        Object lock = d.lock;
        synchronized (lock) {
            // Non-pooled frames carry no count and are ignored. Pooled ones follow the same spare
            // rule as release.
            if (r instanceof PooledBuffer) {
                int i = --((PooledBuffer) r).refCount;
                if (r != d.active && i == 0) {
                    byte[] data = r.data;
                    if (!d.closed && d.spare == null) {
                        d.spare = data;
                    }
                }
            }
        }
    }

    public BufferHandle(BufferPool d, JpegFrame c) {
        this.cache = d;
        this.cachedValue = c;
        this.frameLength = c.count;
    }
}
