/*
 * Uses plain string concatenation: surround(5, "(", "s)") gives "(5s)", and a null prefix or
 * suffix shows as "null".
 */
package unnamed;

public final class TextUtil {
    /**
     * The value's text between prefix and suffix.
     */
    public static String surround(long value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
