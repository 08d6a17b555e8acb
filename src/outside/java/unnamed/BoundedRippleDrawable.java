/*
 * RippleDrawable whose mask layer exists only when bounded. It reports itself as projected solely
 * while an unbounded instance is computing its dirty bounds.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;

public final class BoundedRippleDrawable extends RippleDrawable {
    public final boolean bounded;
    public PackedColor rippleConfig;
    public boolean projected;

    public BoundedRippleDrawable(boolean bounded) {
        super(ColorStateList.valueOf(-16777216), null, bounded ? new ColorDrawable(-1) : null);
        this.bounded = bounded;
    }

    @Override
    public final Rect getDirtyBounds() {
        if (!bounded) {
            // The flag is raised just for the super call and cleared right after, so isProjected
            // returns false at any other time.
            projected = true;
        }
        Rect originalBounds = super.getDirtyBounds();
        projected = false;
        return originalBounds;
    }

    @Override
    public final boolean isProjected() {
        return projected;
    }
}
