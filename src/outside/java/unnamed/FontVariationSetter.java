/*
 * Applies font variation settings to a TextView's typeface and, from API 31, folds in the system
 * font weight adjustment. The base typeface is the applied one, unless the paint's typeface
 * changed since the last success, in which case the paint's typeface is used. The result comes
 * from a shared bounded cache keyed by base typeface, settings and adjustment; on a miss it is
 * built by setting the variations on a shared scratch Paint. On success the typeface goes to the
 * callback, and the caller's settings string is remembered.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.fonts.FontVariationAxis;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import java.util.Objects;

public final class FontVariationSetter {

    public Typeface appliedTypeface;
    public String fontVariationSettings;
    /**
     * The typeface last passed to the callback. It is compared with the paint's typeface to detect
     * outside changes.
     */
    public Typeface lastTypeface;
    public final TypefaceCallback callback;
    public final TextView textView;

    public FontVariationSetter(TextView textView, TypefaceCallback typefaceCallback) {
        this.textView = textView;
        this.callback = typefaceCallback;
    }

    public final boolean applyVariationSettings(String str) {
        FontVariationAxis[] axes;
        String fontVariationSettings = str;
        Typeface baseTypeface = this.appliedTypeface;
        Paint paint = this.textView.getPaint();
        // If the paint's typeface no longer matches the one last delivered, something else
        // replaced it, so the paint's typeface becomes the base instead.
        if (this.lastTypeface != paint.getTypeface()) {
            Log.w("FontVarSettings", "getPaint().getTypeface() changed unexpectedly. App code should not modify the result of getPaint().");
            baseTypeface = paint.getTypeface();
        }
        int fontWeightAdjustment;
        // Before API 31 no adjustment is read, and a value of Integer.MAX_VALUE is also treated as
        // no adjustment.
        if (Build.VERSION.SDK_INT < 31
                || (fontWeightAdjustment = Compat.getFontWeightAdjustment(this.textView.getContext().getResources().getConfiguration())) == Integer.MAX_VALUE) {
            fontWeightAdjustment = 0;
        }
        if (fontWeightAdjustment == Integer.MAX_VALUE) {
            fontWeightAdjustment = 0;
        }
        // The adjustment is part of the key, so the same settings under a different system weight
        // get their own cache entry.
        TypefaceKey key = new TypefaceKey(baseTypeface, fontVariationSettings, fontWeightAdjustment);
        BoundedCache cache = FontCache.cache;
        Typeface typeface = (Typeface) cache.get(key);
        if (typeface == null) {
            Paint cachePaint = FontCache.paint;
            // The scratch Paint is created on first use and shared through FontCache by every
            // caller.
            if (cachePaint == null) {
                cachePaint = new Paint();
                FontCache.paint = cachePaint;
            }
            // With no adjustment, the settings string is used exactly as passed.
            if (fontWeightAdjustment != 0) {
                if (TextUtils.isEmpty(fontVariationSettings)) {
                    axes = new FontVariationAxis[0];
                } else {
                    axes = FontVariationAxis.fromFontVariationSettings(fontVariationSettings);
                }
                if (axes != null) {
                    boolean hasWeightAxis = false;
                    for (int i = 0; i < axes.length; i++) {
                        FontVariationAxis fontVariationAxis = axes[i];
                        if ("wght".equals(fontVariationAxis.getTag())) {
                            // An existing wght axis is shifted by the adjustment. For example, 500
                            // with +300 gives 800, and 900 with +300 gives 1200, which is then
                            // clamped.
                            float weight = fontVariationAxis.getStyleValue() + fontWeightAdjustment;
                            // weight is clamped to [1, 1000]
                            axes[i] = new FontVariationAxis("wght", weight < 1.0f ? 1.0f : Math.min(weight, 1000.0f));
                            hasWeightAxis = true;
                        }
                    }
                    // With no wght axis present, one is appended at 400 plus the adjustment. For
                    // example, an adjustment of 300 gives 700, and one of -500 gives -100, which
                    // is raised to 1.
                    if (!hasWeightAxis) {
                        FontVariationAxis[] fontVariationAxisArr = new FontVariationAxis[axes.length + 1];
                        System.arraycopy(axes, 0, fontVariationAxisArr, 0, axes.length);
                        float weight = fontWeightAdjustment + 400;
                        fontVariationAxisArr[axes.length] = new FontVariationAxis("wght", weight < 1.0f ? 1.0f : Math.min(weight, 1000.0f));
                        axes = fontVariationAxisArr;
                    }
                    fontVariationSettings = FontVariationAxis.toFontVariationSettings(axes);
                }
            }
            // When the scratch paint already holds these exact settings, they are cleared first.
            // This makes the set call below apply them afresh to the new base typeface rather than
            // seeing no change.
            if (Objects.equals(cachePaint.getFontVariationSettings(), fontVariationSettings)) {
                cachePaint.setFontVariationSettings(null);
            }
            cachePaint.setTypeface(baseTypeface);
            // When the platform reports that the settings had no effect, nothing is cached and the
            // method returns false.
            if (cachePaint.setFontVariationSettings(fontVariationSettings)) {
                typeface = cachePaint.getTypeface();
                cache.put(key, typeface);
            } else {
                typeface = null;
            }
        }
        if (typeface == null) {
            return false;
        }
        // State changes only on success. The remembered settings are the caller's original string,
        // not the weight-adjusted one.
        this.lastTypeface = typeface;
        this.callback.accept(typeface);
        this.fontVariationSettings = str;
        return true;
    }
}
