/*
 * Holds the position of a walk through an emoji trie: the root, current and previous nodes, the
 * last code point seen, an index and a state byte. reset restarts the walk from the root.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class EmojiMatcher {
    public EmojiNode current;
    public final EmojiNode root;
    public EmojiNode previous;
    public int lastCodePoint;
    public int index;
    /**
     * Starts at 1 and is set back to 1 by reset.
     */
    public byte state = 1;

    public EmojiMatcher(EmojiNode trieNode) {
        this.root = trieNode;
        this.current = trieNode;
    }

    /**
     * previous and lastCodePoint are left untouched by reset.
     */
    public final void reset() {
        state = 1;
        current = root;
        index = 0;
    }

    public final boolean isEmojiSequence() {
        FlatTable table = current.entry.table();
        // A zero offset skips the flag read, leaving only the variation-selector check.
        int offset = table.offset(6);
        if (offset != 0) {
            if (((ByteBuffer) table.buffer).get(offset + table.position) != 0) {
                return true;
            }
        }
        // 65039 is U+FE0F, the emoji presentation selector
        return lastCodePoint == 65039;
    }
}
