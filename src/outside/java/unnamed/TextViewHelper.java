/*
 * Wraps a TextView together with an EmojiHelper and passes enable flags to the helper's
 * implementation. loadAttributes reads one boolean style attribute, at index 14, treats a missing
 * value as true and hands the result to applyEnabled.
 */
package unnamed;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

public final class TextViewHelper {
    public final TextView textView;
    public final EmojiHelper helper;

    public TextViewHelper(TextView textView) {
        super();
        this.textView = textView;
        this.helper = new EmojiHelper(textView);
    }

    public final void loadAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray array = textView.getContext().obtainStyledAttributes(attrs, StyleableAttrs.inputLayoutAttrs, defStyleAttr, 0);
        boolean enabled;
        try {
            // A missing attribute counts as true, so helpers are enabled by default.
            enabled = array.hasValue(14) ? array.getBoolean(14, true) : true;
        } finally {
            // Recycling in finally releases the TypedArray even when reading throws.
            array.recycle();
        }

        this.applyEnabled(enabled);
    }

    public final void setEnabledInternal(boolean enabled) {
        ((EmojiHelperImpl) this.helper.impl).setAllCaps(enabled);
    }

    public final void applyEnabled(boolean enabled) {
        ((EmojiHelperImpl) this.helper.impl).setEnabled(enabled);
    }
}
