/*
 * Applies an IME composing-text edit to an editing buffer. It replaces the current composition, or
 * the selection when none exists, with the new text and marks the inserted text as the new
 * composition. It then places a collapsed cursor relative to that text. Equality and hashing use
 * only the text and the cursor position.
 */
package unnamed;

/**
 * Represents a SetComposingText command from an IME.
 */
public final class ComposingTextCommand implements l61 {
    public final yh text;
    public final int newCursorPosition;

    public ComposingTextCommand(final String text, final int newCursorPosition) {
        this.text = new yh(text);
        this.newCursorPosition = newCursorPosition;
    }

    @Override
    public void a(final m61 buffer) {
        final var text = this.text.l;
        final int compositionStart = buffer.d;
        if (compositionStart == -1) {
            final int selectionStart = buffer.b;
            buffer.d(selectionStart, buffer.c, text);
            // Empty text leaves the composition range unchanged, because buffer.e is called only
            // when there is text to mark.
            if (text.length() > 0)
                buffer.e(selectionStart, selectionStart + text.length());
        } else {
            buffer.d(compositionStart, buffer.e, text);
            if (text.length() > 0)
                buffer.e(compositionStart, compositionStart + text.length());
        }
        // The base is c when b equals c and -1 otherwise. With b = c = 10 and text "abc",
        // newCursorPosition 1 gives 10+1-1 = 10, and 0 gives 10+0-3 = 7.
        int newCursorOffset = -1;
        if (buffer.b == buffer.c)
            newCursorOffset = buffer.c;
        newCursorOffset += this.newCursorPosition;
        if (this.newCursorPosition > 0) newCursorOffset -= 1;
        else newCursorOffset -= text.length();
        newCursorOffset = r52.s(newCursorOffset, 0, buffer.a.l());
        buffer.f(newCursorOffset, newCursorOffset);
    }

    @Override
    public boolean equals(final Object other) {
        return this == other || other instanceof ComposingTextCommand that
            && c52.s(this.text.l, that.text.l)
            && this.newCursorPosition == that.newCursorPosition;
    }

    @Override
    public int hashCode() {
        return this.text.l.hashCode() * 31 + this.newCursorPosition;
    }

    @Override
    public String toString() {
        return "SetComposingTextCommand(text='" + text.l + "', newCursorPosition=" + newCursorPosition + ")";
    }
}
