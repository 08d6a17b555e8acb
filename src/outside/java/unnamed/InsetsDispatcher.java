/*
 * Passes the given insets to the view's dispatchApplyWindowInsets and returns whatever insets that
 * call returns.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class InsetsDispatcher {
    public static WindowInsets applyWindowInsets(View view, WindowInsets insets) {
        int flags = InsetsConstants.FLAGS;
        return view.dispatchApplyWindowInsets(insets);
    }
}
