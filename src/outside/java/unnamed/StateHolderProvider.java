/*
 * Contract for objects that expose a Handle through getStateHolder.
 */
package unnamed;

public interface StateHolderProvider {
    Handle getStateHolder();
}
