/*
 * Holds MAX_DEPTH, set to zero, and findClass. findClass returns the first overridden function
 * accepted by SearchFilters.MATCHING when the function's name is in SpecialMethods.NAMES, and null
 * otherwise.
 */
package unnamed;

public abstract class Utils
        extends SpecialMethods {

    public static final int MAX_DEPTH;

    static {
        MAX_DEPTH = 0;
    }

    public static final FunctionRef findClass(FunctionRef function) {
        function.getClass();
        SimpleName k = ((NamedRef) function).getName();
        k.getClass();
        if (SpecialMethods.NAMES.contains(k)) {
            return (FunctionRef) OverrideSearch.firstOverridden(function, SearchFilters.MATCHING);
        }
        else return null;
    }
}
