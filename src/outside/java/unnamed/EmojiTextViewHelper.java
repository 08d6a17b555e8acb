/*
 * Keeps a TextView's transformation method and input filters in step with the enabled flag.
 * Enabling wraps the transformation method in j81 and adds this helper's own z71 filter; disabling
 * unwraps j81 and removes every z71 filter. f0 stores the flag and reapplies both. e0 refreshes
 * only the transformation method, and only when given true. w builds the filter array that f0
 * passes to setFilters.
 */
package unnamed;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

public final class EmojiTextViewHelper extends ka3 {
    public final TextView textView;
    public final z71 emojiInputFilter;
    public boolean enabled;

    public EmojiTextViewHelper(TextView textView) {
        this.textView = textView;
        this.enabled = true;
        this.emojiInputFilter = new z71(textView);
    }

    @Override
    public final void e0(boolean enabled) {
        if (enabled) {
            updateTransformationMethod();
        }
    }

    @Override
    public final void f0(boolean enabled) {
        this.enabled = enabled;
        updateTransformationMethod();
        TextView textView = this.textView;
        textView.setFilters(w(textView.getFilters()));
    }

    public final void updateTransformationMethod() {
        TextView textView = this.textView;
        TransformationMethod transformationMethod = textView.getTransformationMethod();
        if (this.enabled) {
            // A method that is already a j81 is not wrapped again, and password transformations
            // are never wrapped.
            if (!(transformationMethod instanceof j81) && !(transformationMethod instanceof PasswordTransformationMethod)) {
                transformationMethod = new j81(transformationMethod);
            }
        } else if (transformationMethod instanceof j81) {
            // When disabled, a j81 is replaced by the value of its k field.
            transformationMethod = ((j81) transformationMethod).k;
        }
        textView.setTransformationMethod(transformationMethod);
    }

    @Override
    public final InputFilter[] w(InputFilter[] filters) {
        if (!this.enabled) {
            // Records the index of every z71 filter, whichever instance it is, for removal.
            SparseArray add = new SparseArray(1);
            for (int filterIdx = 0; filterIdx < filters.length; filterIdx++) {
                InputFilter inputFilter = filters[filterIdx];
                if (inputFilter instanceof z71) {
                    add.put(filterIdx, inputFilter);
                }
            }
            // When there is nothing to remove, the input array itself is returned.
            if (add.size() == 0) {
                return filters;
            }
            int in = filters.length;
            // For [A, z71, B], index 1 is recorded, so the result has length 2 and holds [A, B] in
            // the original order.
            InputFilter[] newFilters = new InputFilter[filters.length - add.size()];
            int newIdx = 0;
            for (int i2 = 0; i2 < in; i2++) {
                if (add.indexOfKey(i2) < 0) {
                    newFilters[newIdx] = filters[i2];
                    newIdx++;
                }
            }
            return newFilters;
        }
        int in2 = filters.length;
        int i3 = 0;
        while (true) {
            z71 emojiFilter = this.emojiInputFilter;
            if (i3 >= in2) {
                InputFilter[] out2 = new InputFilter[filters.length + 1];
                System.arraycopy(filters, 0, out2, 0, in2);
                out2[in2] = emojiFilter;
                return out2;
            }
            // Presence is checked by identity with this helper's own filter, so a different z71
            // instance does not prevent the append. For example, [A, B] becomes [A, B, filter].
            if (filters[i3] == emojiFilter) {
                return filters;
            }
            i3++;
        }
    }
}
