/*
 * Adapts a CharSequence to java.text.CharacterIterator over indices 0 to end, for code that walks
 * text through that interface. The index stays within 0 through end, where end means one past the
 * last character. Each move that would leave the range yields CharacterIterator.DONE instead of a
 * character.
 */
package unnamed;

import java.text.CharacterIterator;

public final class CharSequenceIterator implements CharacterIterator {
    public final CharSequence text;
    public int index;
    /**
     * Exclusive end, which limits iteration to the first end characters of text.
     */
    public final int end;

    public CharSequenceIterator(CharSequence text, int end) {
        this.text = text;
        this.end = end;
        this.index = 0;
    }

    /**
     * Object.clone gives a shallow copy that shares the same text; CharacterIterator extends
     * Cloneable, so the catch is not expected to run.
     */
    public final Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError();
        }
    }

    @Override
    public final char current() {
        int i = this.index;
        // 65535 is CharacterIterator.DONE, returned when the index sits at end.
        return i == this.end ? (char) 65535 : this.text.charAt(i);
    }

    @Override
    public final char first() {
        this.index = 0;
        return current();
    }

    @Override
    public final int getBeginIndex() {
        return 0;
    }

    @Override
    public final int getEndIndex() {
        return this.end;
    }

    @Override
    public final int getIndex() {
        return this.index;
    }

    @Override
    public final char last() {
        int i = this.end;
        // With an empty range the index stays at 0, which equals end, and DONE is returned.
        if (i == 0) {
            this.index = i;
            return (char) 65535;
        }
        this.index = i - 1;
        return this.text.charAt(this.index);
    }

    @Override
    public final char next() {
        int i = this.index + 1;
        this.index = i;
        int i2 = this.end;
        // Stepping past the last character clamps the index to end; e.g. end = 3, index = 2 moves
        // to 3 and returns DONE, and further calls stay at 3.
        if (i >= i2) {
            this.index = i2;
            return (char) 65535;
        }
        return this.text.charAt(i);
    }

    @Override
    public final char previous() {
        int i = this.index;
        // At the start the index is not moved and DONE is returned.
        if (i <= 0) {
            return (char) 65535;
        }
        this.index = i - 1;
        return this.text.charAt(this.index);
    }

    @Override
    public final char setIndex(int position) {
        // Valid positions are 0 through end inclusive; out-of-range values go to LogUtil.fail,
        // leave the index unchanged and return char 0.
        if (position > this.end || position < 0) {
            LogUtil.fail("invalid position");
            return (char) 0;
        }
        this.index = position;
        return current();
    }
}
