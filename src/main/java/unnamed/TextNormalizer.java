/*
 * Prepares text for loose comparison with one static function. It applies lower-casing, character
 * folding and separator collapsing in sequence, using one shared compiled pattern.
 */
package unnamed;

import java.util.Locale;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

public abstract class TextNormalizer
{
    /**
     * Matches runs of whitespace, Unicode separators and dash punctuation; normalize replaces each
     * run with a single space.
     */
    public static final Regex WHITESPACE_PATTERN = new Regex("[\\s\\p{Z}\\p{Pd}]+");
    
    // Lower-cases, drops the combining dot above, folds '\u0451' to '\u0435' and collapses whitespace and dashes.
    public static String normalize(final String s) {
        // Locale.ROOT makes the result the same whatever the device locale is.
        final String lowerCase = s.toLowerCase(Locale.ROOT);
        lowerCase.getClass();
        final String withoutDots = StringsKt.replace(lowerCase, "\u0307", "", false);
        final String folded = withoutDots.replace('\u0451', '\u0435');
        folded.getClass();
        final String replaceAll = TextNormalizer.WHITESPACE_PATTERN.toPattern().matcher(folded).replaceAll(" ");
        replaceAll.getClass();
        // Trimming comes last so the space left by leading or trailing separators is removed; for
        // example, " -Foo- " becomes "foo".
        return StringsKt.trim((CharSequence) replaceAll).toString();
    }
}
