/*
 * A TextMatcher that treats a sequence as precomputed only when it is an Android PrecomputedText.
 */
package unnamed;

import android.text.PrecomputedText;

public final class PrecomputedTextWrapper extends TextMatcher {
    public PrecomputedTextWrapper(byte b) {
        super(b);
    }

    @Override
    public final boolean isPrecomputed(CharSequence charSequence) {
        return charSequence instanceof PrecomputedText;
    }
}
