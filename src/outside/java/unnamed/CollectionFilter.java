/*
 * Filters inputs in a way set by the kind byte. Kind 0 treats source as an ArrayList of accepted
 * inputs, and any other kind treats it as a Map from input to FilterValue. Only kind 1 overrides
 * allowsAll and isEmptyFilter; every other kind defers to BaseFilter for both.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;

public final class CollectionFilter extends BaseFilter {
    public final byte kind;
    public final Object source;

    public CollectionFilter(Object source, byte kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final boolean allowsAll() {
        switch (this.kind) {
            case 1:
                return false;
            default:
                return super.allowsAll();
        }
    }

    @Override
    public final boolean isEmptyFilter() {
        switch (this.kind) {
            case 1:
                return ((Map) this.source).isEmpty();
            default:
                return super.isEmptyFilter();
        }
    }

    @Override
    public final FilterValue resolve(FilterInput filterInput) {
        byte kind = this.kind;
        Object source = this.source;
        // getClass() throws on a null input before any lookup.
        filterInput.getClass();
        switch (kind) {
            case 0:
                FilterResult filterResultConvert = null;
                // A listed input resolves to its value converted by TypeChecker, and an unlisted
                // one gives null; map kinds likewise return null for absent keys.
                if (((ArrayList) source).contains(filterInput)) {
                    ObjectValue value = filterInput.getValue();
                    value.getClass();
                    filterResultConvert = TypeChecker.convert((ReferenceType) value);
                }
                return filterResultConvert;
            default:
                return (FilterValue) ((Map) source).get(filterInput);
        }
    }
}
