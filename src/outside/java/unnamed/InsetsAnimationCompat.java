/*
 * Delivers window-insets animation events down a View tree to callbacks stored in a view tag, and
 * holds shared interpolators and a no-op listener. Each dispatch method calls the current view's
 * callback first, then recurses into ViewGroup children in index order. A callback whose
 * dispatchMode is 0 keeps prepare, progress and end from reaching its descendants. Start still
 * visits every descendant but makes them skip onStart. In progress, each child receives the insets
 * returned by the nearest callback above it.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

import info.garbetia.screenstream.R;

import java.util.List;

public final class InsetsAnimationCompat extends AnimationBase {
    /**
     * The first control point's y of 1.1 lets the curve rise slightly above 1 before it ends at 1.
     */
    public static final PathInterpolator overshootInterpolator = new PathInterpolator(0.0f, 1.1f, 0.0f, 1.0f);

    public static void dispatchPrepare(Animation animation, View view) {
        boolean dispatchOnlyToTopView;
        // A view without a callback never stops dispatch, so its children are always visited.
        AnimationCallback callback = getCallback(view);
        if (callback != null) {
            callback.onPrepare(animation);
            dispatchOnlyToTopView = callback.dispatchMode == 0;
        } else {
            dispatchOnlyToTopView = false;
        }
        if ((view instanceof ViewGroup) && !dispatchOnlyToTopView) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                dispatchPrepare(animation, viewGroup.getChildAt(i));
            }
        }
    }

    public static void dispatchStart(View view, Animation animation, WindowInsetsCompat windowInsetsCompat, boolean skipStart) {
        // Children always get the insets; onStart is skipped once a callback stops the dispatch
        boolean childSkipStart = skipStart;
        AnimationCallback callback = getCallback(view);
        if (callback != null) {
            // lastInsets is stored on every callback reached, even one whose onStart is skipped.
            callback.lastInsets = windowInsetsCompat;
            if (!skipStart) {
                callback.onStart();
                // Once true, the skip flag stays true for the whole subtree, since it is only
                // passed down and never cleared.
                childSkipStart = callback.dispatchMode == 0;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                dispatchStart(viewGroup.getChildAt(i), animation, windowInsetsCompat, childSkipStart);
            }
        }
    }

    public static void dispatchProgress(View view, WindowInsetsCompat windowInsetsCompat, List list) {
        boolean dispatchOnlyToBottomView;
        AnimationCallback callback = getCallback(view);
        if (callback != null) {
            // The insets returned here replace the ones passed to this view's children, so changes
            // build up down the tree.
            windowInsetsCompat = callback.onProgress(windowInsetsCompat, list);
            dispatchOnlyToBottomView = callback.dispatchMode == 0;
        } else {
            dispatchOnlyToBottomView = false;
        }
        if ((view instanceof ViewGroup) && !dispatchOnlyToBottomView) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                dispatchProgress(viewGroup.getChildAt(i), windowInsetsCompat, list);
            }
        }
    }

    public static void dispatchEnd(View view, Animation animation, AnimationBounds animationBounds) {
        boolean dispatchOnlyToBottomView;
        AnimationCallback callback = getCallback(view);
        if (callback != null) {
            // onEnd runs on this view before any child, so parents see the end first.
            callback.onEnd(animation, animationBounds);
            dispatchOnlyToBottomView = callback.dispatchMode == 0;
        } else {
            dispatchOnlyToBottomView = false;
        }
        if ((view instanceof ViewGroup) && !dispatchOnlyToBottomView) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                dispatchEnd(viewGroup.getChildAt(i), animation, animationBounds);
            }
        }
    }

    public static final NoOpListener NO_OP_LISTENER = new NoOpListener();
    /**
     * Shared decelerate and accelerate curves, both with factor 1.5.
     */
    public static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator(1.5f);
    public static final AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator(1.5f);

    /**
     * Returns a callback only when the tag under tag_window_insets_animation_callback is a
     * CallbackHolder; an absent or other tag yields null.
     */
    public static AnimationCallback getCallback(View view) {
        Object tag = view.getTag(R.id.tag_window_insets_animation_callback);
        if (tag instanceof CallbackHolder) {
            return ((CallbackHolder) tag).callback;
        }
        return null;
    }

    public InsetsAnimationCompat(int type, Interpolator interpolator, long duration) {
        super(type, interpolator, duration);
    }
}
