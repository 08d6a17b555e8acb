/*
 * Switches a Window's edge-to-edge styling by changing window flags and the decor view's system UI
 * visibility bits.
 */
package unnamed;

import android.view.View;
import android.view.Window;

public class WindowStyleHelper extends WindowStyleBase {
    public final Window window;

    public WindowStyleHelper(Window window) {
        this.window = window;
    }

    @Override
    public final void setEdgeToEdge(boolean enabled) {
        Window window = this.window;
        if (enabled) {
            // Enabling clears one window flag, adds another and ORs 8192 into the decor view's
            // visibility.
            window.clearFlags(67108864);
            window.addFlags(Integer.MIN_VALUE);
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 8192);
            return;
        }
        View decorView2 = window.getDecorView();
        // Disabling only clears bit 8192 again; the window flags changed when enabling stay as
        // they are.
        decorView2.setSystemUiVisibility(decorView2.getSystemUiVisibility() & (-8193));
    }
}
