/*
 * Lookup that layers a local override map and an exclusion set over a delegate lookup. For a
 * single key, exclusion wins over override and override wins over the delegate. entries merges
 * both sources and drops excluded keys. The overrides and exclusions both start empty and are
 * public fields for other code to fill.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ExcludingLookup implements ValuesLookup {
    public final BaseLookup delegate;
    public final ValuesBuilder overrideMap;
    public final LinkedHashSet<String> excludedKeys;
    public final boolean enabled;

    public ExcludingLookup(BaseLookup delegate) {
        delegate.getClass();
        this.delegate = delegate;
        this.overrideMap = new ValuesBuilder((byte) 0);
        this.excludedKeys = new LinkedHashSet<>();
        this.enabled = true;
    }

    @Override
    public final Set entries() {
        BaseLookup delegateLookup = delegate;
        ValuesBuilder injectedMap = overrideMap;
        // Delegate entries come first, then a snapshot of the overrides, so a key present in both
        // can appear twice with different values.
        Iterable concatenatedEntries = SetUtils.plus(delegateLookup.entries(), (Iterable) injectedMap.snapshot().entries());
        Set filteredKeys = excludedKeys;
        ArrayList collectedResults = new ArrayList();
        for (Object entry : concatenatedEntries) {
            Map.Entry headerItem = (Map.Entry) entry;
            boolean isValid = !filteredKeys.contains(headerItem.getKey());
            if (isValid) {
                collectedResults.add(entry);
            }
        }
        Set uniqueElements = CollectionUtils.toSet(collectedResults);
        return uniqueElements;
    }

    @Override
    public final List getAll(String key) {
        Map overridesMap = (Map) overrideMap.values;
        Set ignoredKeys = excludedKeys;
        if (ignoredKeys.contains(key)) {
            // Excluded keys yield null even when an override or the delegate has values for them.
            return null;
        } else {
            if (overridesMap.containsKey(key)) {
                return (List) overridesMap.get(key);
            } else {
                return delegate.getAll(key);
            }
        }
    }

    @Override
    public final boolean isEnabled() {
        return enabled;
    }
}
