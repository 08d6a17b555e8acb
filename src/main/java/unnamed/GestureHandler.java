/*
 * Forwards only onDown to the callback read from the handle at each event; other gestures keep
 * SimpleOnGestureListener's defaults, and the cast throws if the handle holds another type.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Hands a detector's gestures to the GestureCallback its BufferHandle holds.
 */
public final class GestureHandler extends GestureDetector.SimpleOnGestureListener {
    public final BufferHandle handle;

    public GestureHandler(BufferHandle handle) {
        this.handle = handle;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return ((GestureCallback) this.handle.cachedValue).onDown(e);
    }
}
