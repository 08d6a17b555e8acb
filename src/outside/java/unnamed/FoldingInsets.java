/*
 * Window-insets wrapper that answers bounding-rect queries from the platform WindowInsets,
 * converting its own type mask with InsetTypes.toPlatform.
 */
package unnamed;

import android.graphics.Rect;
import android.view.WindowInsets;

import java.util.List;

public final class FoldingInsets extends WindowInsetsImpl30 {
    public FoldingInsets(InsetsCompat compat, WindowInsets windowInsets) {
        super(compat, windowInsets);
    }

    @Override
    public List<Rect> boundingRects(int typeMask) {
        return platformInsets.getBoundingRects(InsetTypes.toPlatform(typeMask));
    }

    @Override
    public List<Rect> boundingRectsIgnoringVisibility(int typeMask) {
        return platformInsets.getBoundingRectsIgnoringVisibility(InsetTypes.toPlatform(typeMask));
    }

    /**
     * Overridden as a no-op, so no superclass refresh logic runs.
     */
    @Override
    public void refresh() {
    }
}
