/*
 * Holds a text label plus a kind byte that decides how toString renders it, and matches that label
 * against ranges of text. The named constants come in pairs that share kinds 0 to 3, and they
 * print their label. The four-argument constructor yields kind 6 and the no-argument one yields
 * kind 7 with no label; both of these fall back to Object.toString.
 */
package unnamed;

import android.text.TextUtils;

public final class FoldingFeatureType implements ValueProvider {
    public static final FoldingFeatureType NONE = new FoldingFeatureType("NONE", (byte) 0);
    public static final FoldingFeatureType FULL = new FoldingFeatureType("FULL", (byte) 0);
    public static final FoldingFeatureType VERTICAL = new FoldingFeatureType("VERTICAL", (byte) 1);
    public static final FoldingFeatureType HORIZONTAL = new FoldingFeatureType("HORIZONTAL", (byte) 1);
    public static final FoldingFeatureType FLAT = new FoldingFeatureType("FLAT", (byte) 2);
    public static final FoldingFeatureType HALF_OPENED = new FoldingFeatureType("HALF_OPENED", (byte) 2);
    public static final FoldingFeatureType FOLD = new FoldingFeatureType("FOLD", (byte) 3);
    public static final FoldingFeatureType HINGE = new FoldingFeatureType("HINGE", (byte) 3);
    public final byte kind;
    public String label;

    public FoldingFeatureType(String first, String second, String label, Throwable error) {
        this.kind = 6;
        label.getClass();
        this.label = label;
        // The first two strings must be non-empty and the label must be 1 to 224 characters long,
        // so a 225-character label fails.
        if (first.length() <= 0) {
            Requirements.fail("Failed requirement.");
            throw null;
        }
        if (second.length() <= 0) {
            Requirements.fail("Failed requirement.");
            throw null;
        }
        if (label.length() <= 0 || label.length() > 224) {
            Requirements.fail("Failed requirement.");
            throw null;
        }
    }

    @Override
    public final Object get() {
        return this;
    }

    // Returns false once the text range equals the label, after setting the match flag.
    @Override
    public final boolean process(CharSequence charSequence, int i, int i2, TextMatchState state) {
        // Only the characters from i up to but not including i2 are compared with the label.
        if (!TextUtils.equals(charSequence.subSequence(i, i2), this.label)) {
            return true;
        }
        // The low two bits are kept and bit value 4 is set, so flags 11 become (11 & 3) | 4 = 7.
        state.flags = (state.flags & 3) | 4;
        return false;
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return this.label;
            case 1:
                return this.label;
            case 2:
                return this.label;
            case 3:
                return this.label;
            case 5:
                return this.label;
            case 8:
                // Kind 8 wraps the label in angle brackets, for example <NAME>.
                StringBuilder sb = new StringBuilder();
                sb.append('<');
                return TextBuilders.appendAndClose(sb, this.label, '>');
            default:
                return super.toString();
        }
    }

    public FoldingFeatureType(String label, byte b) {
        this.kind = b;
        this.label = label;
    }

    public FoldingFeatureType() {
        this.kind = 7;
    }
}
