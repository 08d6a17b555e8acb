/*
 * Contract for a gesture controller. Starting and stopping are allowed by default, while
 * completion, perform and transform must be implemented.
 */
package unnamed;

public interface GestureController {

    default boolean canStart() {
        return true;
    }

    default boolean canStop() {
        return true;
    }

    boolean isDone();

    Object perform(CacheProvider priority, Function2 block, ContinuationImpl continuation);

    float transform(float f);
}
