/*
 * Collects releasable resources and tracked child entries so they can be released together and
 * switched on or off as a group. closeAll first releases each object in closeables by its type,
 * clears that list, then calls closeEntry on every tracked entry and clears those.
 * setEnabledRecursive stores the flag and passes it down to the entries. Any failure, including a
 * checked exception, reaches the caller unwrapped.
 */
package unnamed;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public final class ClosableRegistry {
    /**
     * Holds TrackedEntry objects. They are closed after all closeables and receive enabled
     * changes.
     */
    public final ArrayList entries;
    /**
     * Copy-on-write, so the loop in closeAll iterates a snapshot even if the list changes
     * meanwhile.
     */
    public final CopyOnWriteArrayList closeables;
    public boolean enabled;
    public byte type;
    public Object payload;

    public ClosableRegistry(boolean enabled) {
        this.entries = new ArrayList();
        this.enabled = enabled;
        closeables = new CopyOnWriteArrayList();
    }

    /**
     * Starts disabled and stores a type byte with its payload.
     */
    public ClosableRegistry(Object payload, byte b) {
        this(false);
        type = b;
        this.payload = payload;
    }

    /**
     * A wrapper always makes a type 2 registry that starts enabled.
     */
    public ClosableRegistry(Wrapper wrapper) {
        this(true);
        this.type = 2;
        this.payload = wrapper;
    }

    public final void onAttach() {}

    public final void onChildAdded(Visitor visitor) {}

    public final void onChildRemoved(Visitor visitor) {}

    public final void closeAll() {
        try {
            Iterator closeableIterator = closeables.iterator();
            closeableIterator.getClass();

            while (closeableIterator.hasNext()) {
                Object closeable = closeableIterator.next();
                // Each element is checked by type; AutoCloseable is tried before the other kinds.
                if (closeable instanceof AutoCloseable) {
                    ((AutoCloseable) closeable).close();
                } else if (closeable instanceof ExecutorService) {
                    ExecutorService executorService = (ExecutorService) closeable;
                    // The common pool is left running, because callers cannot shut it down.
                    if (executorService != ForkJoinPool.commonPool()) {
                        boolean terminated = executorService.isTerminated();
                        if (!terminated) {
                            executorService.shutdown();
                            boolean interruptedByShutdown = false;
                            // The loop waits up to a day per try until the executor ends. The
                            // first interrupt switches to shutdownNow, and later interrupts only
                            // make it wait again.
                            while (!terminated) {
                                try {
                                    terminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
                                } catch (InterruptedException interrupted) {
                                    if (!interruptedByShutdown) {
                                        executorService.shutdownNow();
                                        interruptedByShutdown = true;
                                    }
                                }
                            }

                            // The caller's interrupt flag is restored once the executor has ended.
                            if (interruptedByShutdown) Thread.currentThread().interrupt();
                        }
                    }
                } else if (closeable instanceof TypedArray) {
                    ((TypedArray) closeable).recycle();
                } else if (closeable instanceof MediaMetadataRetriever) {
                    ((MediaMetadataRetriever) closeable).release();
                } else {
                    // Any other type throws here. The remaining closeables and the entries are
                    // then not released, and neither list is cleared.
                    if (!(closeable instanceof MediaDrm)) throw new IllegalArgumentException();
                    ((MediaDrm) closeable).release();
                }
            }

            closeables.clear();

            for (Object entry : entries) {
                ((TrackedEntry) entry).closeEntry();
            }

            entries.clear();
        } catch (Throwable error) {
            // Rethrows the original throwable, checked or not, without wrapping it.
            throw rethrowUnchecked(error);
        }
    }

    public final void setEnabledRecursive(boolean enabled) {
        this.enabled = enabled;
        Iterator itr = entries.iterator();

        while (itr.hasNext()) {
            TrackedEntry trackedView = (TrackedEntry)itr.next();
            // An entry ends up enabled only if it is active itself and the new value is true. For
            // example, enabling the registry leaves an inactive entry disabled.
            trackedView.setEnabled(trackedView.active && enabled);
        }
    }

    /**
     * The unchecked cast to T lets a checked throwable leave without a throws clause. The return
     * type lets call sites write throw for flow analysis.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable error) throws T {
        throw (T)error;
    }
}
