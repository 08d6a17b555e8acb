/*
 * Guards an EmojiTextViewHelper behind EmojiAvailability.isReady(). While it is not ready,
 * enabling changes only the helper's flag, enabled-change notices are dropped, and input filters
 * pass through unchanged. Once it is ready, each call goes to the helper.
 */
package unnamed;

import android.text.InputFilter;
import android.widget.TextView;

public final class EmojiTextHelper extends ElementConverter {
    public final EmojiTextViewHelper emojiHelper;

    public EmojiTextHelper(TextView textView) {
        this.emojiHelper = new EmojiTextViewHelper(textView);
    }

    @Override
    public final void onEnabledChanged(boolean z) {
        if (EmojiAvailability.isReady()) {
            this.emojiHelper.onEnabledChanged(z);
        }
    }

    @Override
    public final void setEnabledInternal(boolean z) {
        if (!EmojiAvailability.isReady()) {
            this.emojiHelper.enabled = z;
        } else {
            this.emojiHelper.setEnabledInternal(z);
        }
    }

    @Override
    public final InputFilter[] applyEmojiFilter(InputFilter[] inputFilterArr) {
        return !EmojiAvailability.isReady() ? inputFilterArr : this.emojiHelper.applyEmojiFilter(inputFilterArr);
    }
}
