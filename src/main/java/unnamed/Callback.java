/*
 * Single-method interface for a no-argument action that returns nothing.
 */
package unnamed;

public interface Callback {
    void execute();
}
