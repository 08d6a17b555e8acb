/*
 * Pair accessors plus a check that both elements equal given values.
 */
package unnamed;

public interface MatchablePair {
    Object getFirst();

    Object getSecond();

    default boolean matches(Object obj, Object obj2) {
        return obj.equals(getFirst()) && obj2.equals(getSecond());
    }
}
