package unnamed;

/**
 * Function type that ScopeMarker extends; it declares no members.
 */
public interface FunctionType {
}
