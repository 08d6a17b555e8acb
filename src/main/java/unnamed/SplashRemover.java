/*
 * Listens for children added to the activity's decor view and reacts only to a SplashScreenView.
 * When one appears, it runs computeSystemWindowInsets on the splash's root view, using empty
 * insets and a rect that spans the whole int range. It then clears the decor view's
 * hierarchy-change listener, so later child additions are no longer observed.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.window.SplashScreenView;

import info.garbetia.screenstream.SingleActivity;

public final class SplashRemover implements ViewGroup.OnHierarchyChangeListener {
    public final SingleActivity activity;

    public SplashRemover(SingleActivity singleActivity) {
        this.activity = singleActivity;
    }

    @Override
    public final void onChildViewAdded(View parent, View child) {
        if (child instanceof SplashScreenView) {
            SplashScreenView splashScreenView = (SplashScreenView) child;
            WindowInsets insets = new WindowInsets.Builder().build();
            insets.getClass();
            Rect rect = new Rect(Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE);
            if (insets == splashScreenView.getRootView().computeSystemWindowInsets(insets, rect)) {
                rect.isEmpty();
            }
            // The cast assumes the decor view is a ViewGroup. Passing null removes whatever
            // hierarchy listener the decor view holds, not just this one.
            View decorView = this.activity.getWindow().getDecorView();
            decorView.getClass();
            ((ViewGroup) decorView).setOnHierarchyChangeListener(null);
        }
    }

    @Override
    public final void onChildViewRemoved(View parent, View child) {
    }
}
