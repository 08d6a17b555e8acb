package unnamed;

import java.util.Locale;

public abstract class TextNormalizer
{
    public static final RegexPattern WHITESPACE_PATTERN = new RegexPattern("[\\s\\p{Z}\\p{Pd}]+");
    
    // Lower-cases, drops the combining dot above, folds '\u0451' to '\u0435' and collapses whitespace and dashes.
    public static String normalize(final String s) {
        // Locale.ROOT keeps lower-casing independent of the device locale.
        final String lowerCase = s.toLowerCase(Locale.ROOT);
        lowerCase.getClass();
        // Removing U+0307 after lower-casing drops the dot left by characters whose lower case
        // adds a combining dot.
        final String withoutDots = StringHelpers.replace(lowerCase, "\u0307", "");
        final String folded = withoutDots.replace('\u0451', '\u0435');
        folded.getClass();
        // Runs of whitespace, separators and dashes become one space, so "a - b" turns into "a b".
        final String replaceAll = TextNormalizer.WHITESPACE_PATTERN.nativePattern.matcher(folded).replaceAll(" ");
        replaceAll.getClass();
        return CharSequenceHelpers.trim(replaceAll).toString();
    }
}
