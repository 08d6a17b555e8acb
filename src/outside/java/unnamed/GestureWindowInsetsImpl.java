/*
 * Adds gesture and tappable-element insets to the base window insets. Each getter converts its
 * value from the platform WindowInsets on first request and caches the result in a field. The
 * three cache fields start null and nothing in this class resets them, so each keeps the value
 * seen on first access. Insetting builds a new compat wrapper around the platform's inset result
 * instead of changing this one.
 */
package unnamed;

import android.view.WindowInsets;

public class GestureWindowInsetsImpl extends WindowInsetsCompatImpl {

    /**
     * Lazily filled cache; null means the value has not yet been converted.
     */
    public InsetsCompat systemGestureInsets;
    public InsetsCompat mandatorySystemGestureInsets;
    public InsetsCompat tappableElementInsets;

    public GestureWindowInsetsImpl(WindowInsetsCompat windowInsetsCompat, WindowInsets windowInsets) {
        super(windowInsetsCompat, windowInsets);
        systemGestureInsets = null;
        mandatorySystemGestureInsets = null;
        tappableElementInsets = null;
    }

    @Override
    public InsetsCompat getMandatorySystemGestureInsets() {
        if (this.mandatorySystemGestureInsets == null) {
            this.mandatorySystemGestureInsets = InsetsCompat.toCompatInsets(platformInsets.getMandatorySystemGestureInsets());
        }
        return this.mandatorySystemGestureInsets;
    }

    @Override
    public InsetsCompat getSystemGestureInsets() {
        if (this.systemGestureInsets == null) {
            this.systemGestureInsets = InsetsCompat.toCompatInsets(platformInsets.getSystemGestureInsets());
        }
        return this.systemGestureInsets;
    }

    @Override
    public WindowInsetsCompat inset(int left, int top, int right, int bottom) {
        return WindowInsetsCompat.toWindowInsetsCompat(this.platformInsets.inset(left, top, right, bottom), null);
    }

    @Override
    public void setSystemInsets(InsetsCompat insets) {
        // Intentionally does nothing.
    }


    @Override
    public InsetsCompat getTappableElementInsets() {
        if (this.tappableElementInsets == null) {
            this.tappableElementInsets = InsetsCompat.toCompatInsets(this.platformInsets.getTappableElementInsets());
        }
        return this.tappableElementInsets;
    }
}
