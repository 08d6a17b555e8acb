/*
 * Keeps a dialog's window insets consistent with the space its content leaves free. Unless the
 * layout fits decor, it measures the gap on each side between the layout and its first child,
 * clamped at zero, and shrinks both the applied insets and the animation bounds by those gaps.
 * When every gap is zero, or the layout fits decor, the incoming object is returned unchanged.
 */
package unnamed;

import android.view.View;

import java.util.List;

public final class InsetsListener extends InsetsAnimationCallback {

    public final ComposeDialogLayout layout;

    public InsetsListener(final ComposeDialogLayout dialogLayout) {
        super(1);
        layout = dialogLayout;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(final WindowInsetsCompat windowInsets, final List runningAnimations) {
        // When not fitting decor, the layout needs at least one child, because getChildAt(0) is
        // read unchecked. Example: a width of 1080 and a child right edge of 1000 give a right gap
        // of 80, while a child starting at -10 gives a left gap of 0.
        if (layout.isDecorFitting) {
            // no-op
        } else {
            final var child = layout.getChildAt(0);

            final int left = Math.max(0, child.getLeft());
            final int top = Math.max(0, child.getTop());

            final int right = Math.max(0, layout.getWidth() - child.getRight());
            final int bottom = Math.max(0, layout.getHeight() - child.getBottom());

            if (left != 0 || top != 0 || right != 0 || bottom != 0) {
                return windowInsets.impl.inset(left, top, right, bottom);
            }
        }
        return windowInsets;
    }

    /**
     * Applies the same gaps to both the lower and the upper bound, so the animated range shrinks
     * by equal amounts at each end.
     */
    @Override
    public final AnimationBounds onProgress(final AnimationInfo animation, final AnimationBounds bounds) {
        final ComposeDialogLayout owner = layout;

        if (owner.isDecorFitting) {
        } else {
            final View child = owner.getChildAt(0);

            final int max = Math.max(0, child.getLeft());
            final int max2 = Math.max(0, child.getTop());
            final int max3 = Math.max(0, owner.getWidth() - child.getRight());
            final int max4 = Math.max(0, owner.getHeight() - child.getBottom());
            if (max != 0 || max2 != 0 || max3 != 0 || max4 != 0) {
                final Insets inset = Insets.of(max, max2, max3, max4);

                return new AnimationBounds(

                        WindowInsetsCompat.insetInsets(
                            (Insets) bounds.lowerBound,
                            inset.left,
                            inset.top,
                            inset.right,
                            inset.bottom
                        ),

                        WindowInsetsCompat.insetInsets(
                            (Insets) bounds.upperBound,
                            inset.left,
                            inset.top,
                            inset.right,
                            inset.bottom
                        ),

                        (byte) 1
                );
            }
        }
        return bounds;
    }

}
