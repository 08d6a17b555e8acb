/*
 * Contract for objects that supply a ServerConfig through getSpec().
 */
package unnamed;

public interface SpecProvider {
    ServerConfig getSpec();
}
