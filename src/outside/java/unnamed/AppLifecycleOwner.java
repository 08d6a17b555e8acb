/*
 * Counts active resumes and drives a LifecycleRegistry from that count. The first time the count
 * rises to one, it dispatches ON_RESUME. On later rises to one, it removes any pending posting of
 * delayedPauseTask from handler instead.
 */
package unnamed;

import android.os.Handler;

import java.util.Objects;

public final class AppLifecycleOwner implements LifecycleOwner {

    public static final AppLifecycleOwner INSTANCE = new AppLifecycleOwner();

    public final DelayedRunnable delayedPauseTask;

    public boolean isFirstResume;
    public int resumedCount;
    public int startedCount;
    public boolean pendingStop;
    public final LifecycleRegistry registry;
    public final MultiKindWrapper timeoutTask;

    public Handler handler;

    public AppLifecycleOwner() {
        isFirstResume = true;
        pendingStop = true;
        registry = new LifecycleRegistry(this, true);
        delayedPauseTask = new DelayedRunnable(this, (byte) 12);
        timeoutTask = new MultiKindWrapper(this, (byte) 21);
    }

    public final void onResume() {
        if (++resumedCount == 1) {
            // isFirstResume starts true, so only the first resume takes this branch. Later ones
            // expect handler to be set.
            if (isFirstResume) {
                registry.d(LifecycleEvent.ON_RESUME);
                isFirstResume = false;
                return;
            }
            Handler handler = this.handler;
            // Throws NullPointerException on a later resume if handler was never assigned.
            Objects.requireNonNull(handler);
            handler.removeCallbacks(delayedPauseTask);
        }
    }

    @Override
    public final LifecycleRegistry getLifecycle() {
        return registry;
    }

}
