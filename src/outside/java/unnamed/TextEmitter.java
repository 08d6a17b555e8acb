/*
 * Writes text to a target whose type the tag byte records. Tags 0, 1, 3 and 6 come from the typed
 * constructors, and any tag can come from the general one. The write methods cast target to
 * ChunkSegments and append into its char buffer at size, advancing size; writeString emits a
 * quoted string with escapes taken from JsonEscapes.
 */
package unnamed;

import java.util.Objects;

public class TextEmitter {

    public final byte tag;
    public Object target;

    public boolean enabled;

    public TextEmitter(OwnerRef target) {
        tag = 0;
        this.target = target;
    }

    public TextEmitter(final ChunkSegments target) {
        tag = 1;
        this.target = target;
        enabled = true;
    }

    public TextEmitter(StreamTarget target) {
        tag = 3;
        Objects.requireNonNull(target);
        this.target = target;
        enabled = true;
    }

    public TextEmitter(Object target, boolean enable, byte tag) {
        this.tag = tag;
        this.target = target;
        enabled = enable;
    }

    public TextEmitter(FlagTarget target, int i) {
        tag = 6;
        this.target = target;
        // enabled is true for any nonzero i.
        enabled = i != 0;
    }

    public void writeInt(int value) {
        ((ChunkSegments) target).write(String.valueOf((long) value));
    }

    public void writeByte(byte value) {
        ((ChunkSegments) target).write(String.valueOf((long) value));
    }

    public void writeLong(long value) {
        ((ChunkSegments) target).write(String.valueOf(value));
    }

    public void writeShort(short value) {
        ((ChunkSegments) target).write(String.valueOf((long) value));
    }

    public void writeString(String string) {
        Objects.requireNonNull(string);

        var cseg = (ChunkSegments) target;
        final int length = string.length();
        // Reserves room for the string plus its two quotes, which covers the case where nothing
        // needs escaping.
        cseg.ensureCapacity(cseg.size, length + 2);

        char[] target = (char[]) cseg.buffer;
        int i = cseg.size;

        target[i++] = '"';

        final int length2 = string.length();
        string.getChars(0, length2, target, i);

        final int end = i + length2;
        for (int k2 = i; k2 < end; ++k2) {
            final char c = target[k2];
            String[] replacements = JsonEscapes.replacements;
            // Characters above U+001F other than the quote and the backslash are copied as they
            // are; the first other character leaves the fast path.
            if (c > '\u001F' && c != '"' && c != '\\') continue;

            // cold path

            // i = origin, k2 = current index
            final int lengthX = string.length();
            // w maps k2 back to a string index, so rewriting starts at the first character that
            // needs escaping and the prefix already copied stays. Example: for a"b written at size
            // 0, k2 is 2 and w starts at 1.
            for (int w = k2 - i; w < lengthX; ++w) {
                // Capacity is checked at k2 for every character, since escapes make the output
                // longer than the fast-path reservation.
                cseg.ensureCapacity(k2, 2);
                final char ch = string.charAt(w);
                final byte[] markers = JsonEscapes.markers;

                // Unmarked characters are copied. Marker 1 writes the replacement string, and any
                // other marker writes a backslash followed by the marker value as a char.
                if (ch >= markers.length || markers[ch] == 0) {
                    target = (char[]) cseg.buffer;
                    target[k2++] = ch;
                    continue;
                }
                final byte charVal = markers[ch];
                if (charVal == 1) {
                    final String repl2 = JsonEscapes.replacements[ch];
                    Objects.requireNonNull(repl2);
                    cseg.ensureCapacity(k2, repl2.length());
                    target = (char[]) cseg.buffer;
                    repl2.getChars(0, repl2.length(), target, k2);
                    k2 += repl2.length();
                    cseg.size = k2;
                } else {
                    target = (char[]) cseg.buffer;
                    target[k2++] = '\\';
                    target[k2++] = (char) charVal;
                    cseg.size = k2;
                }
            }

            cseg.ensureCapacity(k2, 1);
            target = (char[]) cseg.buffer;
            target[k2++] = '"';
            cseg.size = k2;
            return;
        }

        // On the fast path the closing quote goes right after the copied characters.
        target[end] = '"';
        cseg.size = end + 1;
    }

    public final void disable() {
        enabled = false;
    }

    public final void onStart() {}

    public final void onEnd() {}

    public final void writeChar(final char c) {
        var cseg = (ChunkSegments) target;
        cseg.ensureCapacity(cseg.size, 1);
        ((char[]) cseg.buffer)[cseg.size++] = c;
    }

    @Override
    public final String toString() {
        // Tag 2 prints FALL_THROUGH when enabled and the target's text otherwise; every other tag
        // uses Object.toString.
        switch (tag) {
            case 2:
                if (enabled) {
                    return "FALL_THROUGH";
                } else {
                    return String.valueOf(target);
                }
        }
        return super.toString();
    }

}
