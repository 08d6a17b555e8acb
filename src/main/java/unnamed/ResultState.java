package unnamed;

/**
 * Marker for the result state that FailureResult2 implements.
 */
public interface ResultState {
}
