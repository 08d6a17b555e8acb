/*
 * Static helper that passes a requested frame rate straight to a View.
 */
package unnamed;

import android.view.View;

public abstract class FrameRateUtils {

    public static final void setFrameRate(View view, float f) {
        view.setRequestedFrameRate(f);
    }
}
