package unnamed;

import androidx.compose.runtime.SnapshotStateKt;

import java.util.Locale;
import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.text.CharsKt;

/**
 * The first values of the settings editors: 0 a colour's "#RRGGBB" text as its int, 1 the colour
 * dialog's hex text (without its #) and the default the number dialog's text.
 */
public final class LazyStringTask implements Function0 {
    public final byte tag;
    public final String text;

    public LazyStringTask(String text, byte tag) {
        this.tag = tag;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        String text;
        byte tag = this.tag;
        text = this.text;
        switch (tag) {
            case 0: {
                // The first character is dropped, so text like a prefix plus hex digits parses as
                // base 16; an empty string throws.
                String drop = text.substring(1);
                CharsKt.checkRadix(16);
                return Integer.parseInt(drop, 16);
            }
            case 1: {
                String drop = text.substring(1);
                // Root locale keeps uppercase conversion the same on every device.
                String upper = drop.toUpperCase(Locale.ROOT);
                String cleaned = Objects.requireNonNull(upper);
                return SnapshotStateKt.mutableStateOf(cleaned, SnapshotStateKt.structuralEqualityPolicy());
            }
            case 2: {
                return ClassLookup.lookup(text);
            }
            case 3: {
                return text;
            }
            default: {
                // Same as tag 1 but keeps the text unchanged.
                return SnapshotStateKt.mutableStateOf(text, SnapshotStateKt.structuralEqualityPolicy());
            }
        }
    }
}
