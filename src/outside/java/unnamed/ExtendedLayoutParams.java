/*
 * Linear layout params extended with per-child gravity, layout index and flags for custom layout,
 * animation, flow membership and pinning. Each constructor only forwards to LinearParams, so every
 * extra field starts at zero or false.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class ExtendedLayoutParams extends LinearParams {
    public int gravity;
    public boolean hasCustomLayout;
    public boolean isAnimated;
    public boolean isFlowItem;
    public boolean isPinned;
    public int layoutIndex;

    public ExtendedLayoutParams(int width, int height) {
        super(width, height);
    }

    public ExtendedLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ExtendedLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }
}
