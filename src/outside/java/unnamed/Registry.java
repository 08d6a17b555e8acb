/*
 * Holds a volatile closed flag, a lock token, and insertion-ordered entries and keys, all created
 * fresh for each instance.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class Registry {

    public volatile boolean closed;

    public final SyncToken lock;

    public final LinkedHashMap entries;

    public final LinkedHashSet keys;

    public Registry() {


        this.lock = new SyncToken((byte) 27);
        this.entries = new LinkedHashMap();
        this.keys = new LinkedHashSet();
    }

    /**
     * Does nothing for null. Any Exception thrown while closing is rethrown wrapped in a
     * RuntimeException, so failures still reach the caller.
     */
    public static void closeQuietly(AutoCloseable autoCloseable) {
        if (autoCloseable != null) {
            try {
                CommonUtils.closeResource(autoCloseable);
            }
            catch (Exception runtimeException) {
                throw new RuntimeException(runtimeException);
            }
        }
    }
}
