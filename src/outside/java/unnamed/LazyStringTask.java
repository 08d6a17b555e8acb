package unnamed;

import java.util.Locale;
import java.util.Objects;

public final class LazyStringTask implements ScopedStateProvider {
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
                Radix.check(16);
                return Integer.parseInt(drop, 16);
            }
            case 1: {
                String drop = text.substring(1);
                // Root locale keeps uppercase conversion the same on every device.
                String upper = drop.toUpperCase(Locale.ROOT);
                String cleaned = Objects.requireNonNull(upper);
                long zero = 0L;
                EditableText result = new EditableText(6, zero, cleaned);
                return StateHolders.create(result);
            }
            case 2: {
                return ClassLookup.lookup(text);
            }
            case 3: {
                return text;
            }
            default: {
                // Same as tag 1 but keeps the text unchanged.
                EditableText result = new EditableText(6, 0L, text);
                return StateHolders.create(result);
            }
        }
    }
}
