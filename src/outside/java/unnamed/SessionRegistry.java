/*
 * A registry holding an id, sets of instances and scopes, a list of includes, and factories keyed
 * by type and qualifier. Equality and hash use only the id, so two registries are equal exactly
 * when their ids match, whatever their contents.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class SessionRegistry {
    public final String id = Ids.next().toString();
    public final LinkedHashSet instances = new LinkedHashSet();
    public final LinkedHashMap factories = new LinkedHashMap();
    public final LinkedHashSet scopes = new LinkedHashSet();
    public final ArrayList includes = new ArrayList();

    public final void addFactory(ProviderEntry entry) {
        Definition definition = entry.definition;
        // The key is the class name, "::" and the qualifier, for example a.B::null when the
        // qualifier is null; a later entry with the same key replaces the earlier one.
        StringBuilder key = new StringBuilder(ClassNames.getClassName(definition.type));
        key.append("::");
        key.append(definition.qualifier);
        this.factories.put(key.toString(), entry);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof SessionRegistry) && this.id.equals(((SessionRegistry) obj).id);
    }

    @Override
    public final int hashCode() {
        return this.id.hashCode();
    }
}
