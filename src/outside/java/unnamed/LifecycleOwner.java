/*
 * Exposes an object's Lifecycle through a single getter.
 */
package unnamed;

public interface LifecycleOwner {
    Lifecycle getLifecycle();
}
