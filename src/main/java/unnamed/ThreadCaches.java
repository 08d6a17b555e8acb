/*
 * Process-wide statics: a thread-local slot, an initially empty weak-keyed map, and a shared lock
 * object.
 */
package unnamed;

import java.util.WeakHashMap;

public abstract class ThreadCaches {
    public static final ThreadLocal localValue = new ThreadLocal();
    public static final WeakHashMap weakCache = new WeakHashMap(0);
    public static final Object lock = new Object();
}
