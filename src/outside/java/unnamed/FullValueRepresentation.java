/*
 * Keeps the list of property types it is given, sorted in place at construction unless it is null,
 * and prints it in toString.
 */
package unnamed;

import java.util.ArrayList;

public final class FullValueRepresentation extends ValueRepresentation {
    public final ArrayList propertyTypes;

    public FullValueRepresentation(ArrayList arrayList) {
        this.propertyTypes = arrayList;
        if (arrayList != null) {
            // Reorders the caller's own list, because the field holds the same reference.
            Lists.sortInPlace(arrayList);
        }
    }

    @Override
    public final String toString() {
        return "FullValueClassRepresentation(underlyingPropertyNamesToTypes=" + this.propertyTypes + ")";
    }
}
