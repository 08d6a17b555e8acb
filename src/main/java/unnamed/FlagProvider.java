/*
 * Exposes a single boolean through isActive, and implementations decide what it means.
 */
package unnamed;

public interface FlagProvider {
    boolean isActive();
}
