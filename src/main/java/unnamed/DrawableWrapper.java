/*
 * Adapts a wrapped Drawable so it can stand in for it. Sizes, padding, opacity, state, tint,
 * alpha, filters and bounds changes go straight to the drawable field. Drawing, hotspots, state
 * changes and visibility reach the drawable only when applyEffects is true. As a
 * Drawable.Callback, the wrapper turns invalidate, schedule and unschedule requests from a child
 * into its own invalidateSelf, scheduleSelf and unscheduleSelf, so whoever holds the wrapper sees
 * them. The drawable field has to be set before any forwarding method runs.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;

public final class DrawableWrapper extends Drawable implements Drawable.Callback {
    /**
     * Gate for draw, setHotspot, setHotspotBounds, setState and setVisible; while it is false
     * those calls do nothing or return false, but the remaining getters and setters are still
     * forwarded.
     */
    public boolean applyEffects;
    /**
     * Dereferenced by every forwarding method, so it must be non-null before the wrapper is
     * measured, drawn or configured.
     */
    public Drawable drawable;

    public final void drawContent(Canvas canvas) {
        drawable.draw(canvas);
    }

    public final void setHotspotInternal(float x, float y) {
        drawable.setHotspot(x, y);
    }

    public final void setHotspotBoundsInternal(int left, int top, int right, int bottom) {
        drawable.setHotspotBounds(left, top, right, bottom);
    }

    public final boolean setVisibleInternal(boolean visible, boolean restart) {
        // Because || short-circuits, the wrapped drawable's setVisible runs only when the
        // wrapper's own visibility did not change; the result is true if either one reported a
        // change.
        return (super.setVisible(visible, restart) || drawable.setVisible(visible, restart));
    }

    @Override
    public final void draw(Canvas canvas) {
        // With applyEffects false nothing is painted, even though size, bounds and alpha are still
        // forwarded to the wrapped drawable.
        if (applyEffects)
            drawContent(canvas);
    }

    @Override
    public final int getChangingConfigurations() {
        return drawable.getChangingConfigurations();
    }

    @Override
    public final Drawable getCurrent() {
        return drawable.getCurrent();
    }

    @Override
    public final int getIntrinsicHeight() {
        return drawable.getIntrinsicHeight();
    }

    @Override
    public final int getIntrinsicWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public final int getMinimumHeight() {
        return drawable.getMinimumHeight();
    }

    @Override
    public final int getMinimumWidth() {
        return drawable.getMinimumWidth();
    }

    @Override
    public final int getOpacity() {
        return drawable.getOpacity();
    }

    @Override
    public final boolean getPadding(Rect rect) {
        return drawable.getPadding(rect);
    }

    @Override
    public final int[] getState() {
        return drawable.getState();
    }

    @Override
    public final Region getTransparentRegion() {
        return drawable.getTransparentRegion();
    }

    @Override
    public final void invalidateDrawable(Drawable who) {
        // The who argument is ignored: an invalidation from any child becomes an invalidation of
        // the wrapper, which then reaches the wrapper's own callback.
        invalidateSelf();
    }

    @Override
    public final boolean isAutoMirrored() {
        return drawable.isAutoMirrored();
    }

    @Override
    public final boolean isStateful() {
        return drawable.isStateful();
    }

    @Override
    public final void jumpToCurrentState() {
        drawable.jumpToCurrentState();
    }

    @Override
    public final void onBoundsChange(Rect rect) {
        // Keeps the child's bounds equal to the wrapper's, so the child draws into the same
        // rectangle on the shared canvas.
        drawable.setBounds(rect);
    }

    @Override
    public final boolean onLevelChange(int level) {
        // The child's setLevel result becomes the wrapper's, so the wrapper reports a level change
        // only when the child does.
        return drawable.setLevel(level);
    }

    @Override
    public final void scheduleDrawable(Drawable who, Runnable what, long when) {
        scheduleSelf(what, when);
    }

    @Override
    public final void setAlpha(int alpha) {
        drawable.setAlpha(alpha);
    }

    @Override
    public final void setAutoMirrored(boolean mirrored) {
        drawable.setAutoMirrored(mirrored);
    }

    @Override
    public final void setChangingConfigurations(int configs) {
        drawable.setChangingConfigurations(configs);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        drawable.setColorFilter(colorFilter);
    }

    @Override
    public final void setDither(boolean dither) {
        drawable.setDither(dither);
    }

    @Override
    public final void setFilterBitmap(boolean filter) {
        drawable.setFilterBitmap(filter);
    }

    @Override
    public final void setHotspot(float x, float y) {
        if (applyEffects)
            setHotspotInternal(x, y);
    }

    @Override
    public final void setHotspotBounds(int left, int top, int right, int bottom) {
        if (applyEffects)
            setHotspotBoundsInternal(left, top, right, bottom);
    }

    @Override
    public final boolean setState(int[] stateSet) {
        if (applyEffects)
            return drawable.setState(stateSet);
        // Returning false tells the caller that no state change happened.
        return false;
    }

    @Override
    public final void setTint(int tintColor) {
        drawable.setTint(tintColor);
    }

    @Override
    public final void setTintList(ColorStateList tint) {
        drawable.setTintList(tint);
    }

    @Override
    public final void setTintMode(PorterDuff.Mode tintMode) {
        drawable.setTintMode(tintMode);
    }

    @Override
    public final boolean setVisible(boolean visible, boolean restart) {
        if (applyEffects)
            return setVisibleInternal(visible, restart);
        return false;
    }

    @Override
    public final void unscheduleDrawable(Drawable who, Runnable what) {
        unscheduleSelf(what);
    }
}
