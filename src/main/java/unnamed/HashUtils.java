/*
 * Each step returns (hash + fieldHash) * multiplier in int arithmetic, which wraps on overflow,
 * and chaining steps gives a record's hash. For example mixInt(3, 1, 31) is (1 + 3) * 31 = 124.
 */
package unnamed;

/**
 * Steps of a record's hash code: each adds one field's hash to the hash so far, then multiplies.
 */
public final class HashUtils {
    private HashUtils() {
    }

    public static int mixString(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }

    /**
     * The value comes first here, unlike the other steps.
     */
    public static int mixInt(int value, int hash, int multiplier) {
        return (hash + value) * multiplier;
    }

    public static int mixBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int mixLong(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }
}
