/*
 * Wraps a Locale so that equality, hashing and text form all go through its BCP 47 language tag.
 */
package unnamed;

import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

public final class LocaleWrapper {
    public final Locale locale;

    public LocaleWrapper(Locale locale) {
        this.locale = locale;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        if (!(other instanceof LocaleWrapper)) {
            return false;
        }
        if (this == other) {
            return true;
        }
        // Two wrappers are equal when their locales give the same language tag, which matches
        // hashCode below, since it hashes that same tag string.
        return Intrinsics.areEqual(this.locale.toLanguageTag(), ((LocaleWrapper) other).locale.toLanguageTag());
    }

    @Override
    public final int hashCode() {
        return this.locale.toLanguageTag().hashCode();
    }

    @Override
    public final String toString() {
        return this.locale.toLanguageTag();
    }
}
