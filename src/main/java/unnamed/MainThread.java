/*
 * Reads the main looper's thread id once at class load, and stores -1 if that read throws.
 */
package unnamed;

import android.os.Looper;

public abstract class MainThread {

    public static final long mainThreadId;

    static {
        long j;
        try {
            j = Looper.getMainLooper().getThread().getId();
        } catch (Exception e) {
            j = -1;
        }
        mainThreadId = j;
    }

}
