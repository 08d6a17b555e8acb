/*
 * Text helpers that split the input into lines, drop the first and last line when they are blank,
 * change the remaining lines and join them with "\n". trimIndent removes the smallest
 * leading-whitespace width found among non-blank lines. trimMargin strips leading whitespace plus
 * a fixed "|" from lines that start with it and keeps other lines unchanged.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class MarginTrimmer extends Fetcher {
    public static String trimIndent(String str) {
        List lines = StringUtils.lines(str);
        ArrayList nonBlankLines = new ArrayList<>();
        Iterator iterator = lines.iterator();
        while (iterator.hasNext()) {
            Object line = iterator.next();
            if (!StringUtils.isBlank((String) line)) {
                nonBlankLines.add(line);
            }
        }
        // Collects the leading-whitespace width of each non-blank line. A -1 from the scan means
        // no non-whitespace character was found and is mapped to the line's full length.
        ArrayList indents = new ArrayList<>(CollectionUtils.sizeOrDefault(nonBlankLines, 10));
        Iterator indentIterator = nonBlankLines.iterator();
        while (indentIterator.hasNext()) {
            String line = (String) indentIterator.next();
            int length = line.length();
            int firstNonWhitespace = 0;
            while (true) {
                if (firstNonWhitespace >= length) {
                    firstNonWhitespace = -1;
                    break;
                }
                if (!SharedHelpers.isWhitespace(line.charAt(firstNonWhitespace))) {
                    break;
                }
                firstNonWhitespace++;
            }
            if (firstNonWhitespace == -1) {
                firstNonWhitespace = line.length();
            }
            indents.add(Integer.valueOf(firstNonWhitespace));
        }
        // Takes the minimum indent. For example, widths 4, 2 and 6 give 2. With no non-blank
        // lines, min stays null and the indent is 0.
        Iterator minIterator = indents.iterator();
        Comparable min;
        if (!minIterator.hasNext()) {
            min = null;
        } else {
            min = (Comparable) minIterator.next();
            while (minIterator.hasNext()) {
                Comparable candidate = (Comparable) minIterator.next();
                if (min.compareTo(candidate) > 0) {
                    min = candidate;
                }
            }
        }
        Integer minIndent = (Integer) min;
        int indent = minIndent != null ? minIndent.intValue() : 0;
        int capacity = str.length();
        lines.size();
        int lastIndex = lines.size() - 1;
        ArrayList result = new ArrayList<>();
        int index = 0;
        for (Object obj : lines) {
            int nextIndex = index + 1;
            // Guards against the int counter wrapping negative.
            if (index < 0) {
                ListFactory.throwIndexOverflow();
                throw null;
            }
            String line = (String) obj;
            String trimmed;
            // Only a blank first or last line is dropped; blank middle lines are kept and also go
            // through drop. For example, "\n    a\n      b\n" with indent 4 gives "a\n  b".
            if (index != 0 && index != lastIndex || !StringUtils.isBlank(line)) {
                trimmed = StringUtils.drop(line, indent);
            } else {
                trimmed = null;
            }
            if (trimmed != null) {
                result.add(trimmed);
            }
            index = nextIndex;
        }
        // Sized by the input length, since lines only lose characters and each separator becomes a
        // single "\n".
        StringBuilder sb = new StringBuilder(capacity);
        CollectionsUtil.joinTo(result, sb, "\n", null, null, null, 124);
        return sb.toString();
    }

    public static String trimMargin(String str) {
        // The fixed "|" prefix is non-blank, so this is the branch taken.
        if (!StringUtils.isBlank("|")) {
            List lines = StringUtils.lines(str);
            int capacity = str.length();
            lines.size();
            int lastIndex = lines.size() - 1;
            ArrayList result = new ArrayList<>();
            Iterator iterator = lines.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object obj = iterator.next();
                int nextIndex = index + 1;
                if (index < 0) {
                    ListFactory.throwIndexOverflow();
                    throw null;
                }
                String line = (String) obj;
                if (index != 0 && index != lastIndex || !StringUtils.isBlank(line)) {
                    int length = line.length();
                    int firstNonWhitespace = 0;
                    while (true) {
                        if (firstNonWhitespace >= length) {
                            firstNonWhitespace = -1;
                            break;
                        }
                        if (!SharedHelpers.isWhitespace(line.charAt(firstNonWhitespace))) {
                            break;
                        }
                        firstNonWhitespace++;
                    }
                    String stripped;
                    // For example, "   |foo" has its first non-whitespace character at 3 and
                    // becomes "foo". "  bar" has no prefix, so stripped is null and the line is
                    // kept as it is.
                    if (firstNonWhitespace != -1 && line.startsWith("|", firstNonWhitespace)) {
                        stripped = line.substring("|".length() + firstNonWhitespace);
                    } else {
                        stripped = null;
                    }
                    if (stripped != null) {
                        line = stripped;
                    }
                } else {
                    line = null;
                }
                if (line != null) {
                    result.add(line);
                }
                index = nextIndex;
            }
            StringBuilder sb = new StringBuilder(capacity);
            CollectionsUtil.joinTo(result, sb, "\n", null, null, null, 124);
            return sb.toString();
        }
        LogUtil.fail("marginPrefix must be non-blank string.");
        return null;
    }
}
