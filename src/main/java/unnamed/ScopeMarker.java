/*
 * Adds no members to FunctionType; it serves as a distinct type name.
 */
package unnamed;

public interface ScopeMarker extends FunctionType {
}
