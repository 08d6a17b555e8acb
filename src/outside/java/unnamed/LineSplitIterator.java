/*
 * Iterates the lines of a CharSequence, splitting on \n, \r or \r\n and dropping the separators.
 * hasNext finds and caches the next break, and next returns that line and steps past the break. A
 * trailing break yields a final empty line, and empty input yields one empty line.
 */
package unnamed;

import java.util.Iterator;

public final class LineSplitIterator implements Iterator, ReadOnlyMarker {
    public final CharSequence input;
    /**
     * 0 means the next line is not yet found, 1 means a line is found and waiting for next, and 2
     * means the input is exhausted.
     */
    public byte state = 0;
    public int nextStart = 0;
    public int lineEnd = 0;
    /**
     * The length of the break after the cached line: 1 or 2, or -1 when the line ran to the end of
     * the input, which makes the following hasNext finish.
     */
    public int delimiterLength = 0;

    public LineSplitIterator(CharSequence charSequence) {
        this.input = charSequence;
    }

    @Override
    public final boolean hasNext() {
        byte b = this.state;
        if (b != 0) {
            return b == 1;
        }
        int i = this.delimiterLength;
        int i2 = 2;
        if (i < 0) {
            this.state = 2;
            return false;
        }
        CharSequence charSequence = this.input;
        int i3 = this.nextStart;
        int length = charSequence.length();
        int i4 = length;
        while (true) {
            if (i3 >= charSequence.length()) {
                i2 = -1;
                break;
            }
            char charAt = charSequence.charAt(i3);
            if (charAt != '\n' && charAt != '\r') {
                i3++;
            } else {
                // Keeps 2 only for \r directly followed by \n. In "a\r\nb", lineEnd is 1 and the
                // next line starts at 3.
                if (charAt != '\r' || (i = i3 + 1) >= charSequence.length() || charSequence.charAt(i) != '\n') {
                    i2 = 1;
                }
                i4 = i3;
                break;
            }
        }
        this.state = 1;
        this.delimiterLength = i2;
        this.lineEnd = i4;
        return true;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            Invariants.throwNoSuchElement();
            return null;
        }
        this.state = 0;
        int i = this.lineEnd;
        int i2 = this.nextStart;
        this.nextStart = this.delimiterLength + i;
        return this.input.subSequence(i2, i).toString();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
