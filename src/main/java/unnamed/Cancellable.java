/*
 * Declares a single cancel operation taking no arguments and returning nothing.
 */
package unnamed;

public interface Cancellable {
    void cancel();
}
