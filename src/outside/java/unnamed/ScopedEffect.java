/*
 * An event that runs against a density and a scope, returning a result.
 */
package unnamed;

public interface ScopedEffect extends Event {
    Object execute(ScreenDensity density, Object scope);
}
