/*
 * Collects the elements of a serial descriptor while it is being built. addElement appends a name,
 * its descriptor, an empty annotation list and a false optional flag to four parallel lists, so
 * index i in each list describes the same element. A hash set of names rejects duplicates before
 * any list is touched.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import kotlin.collections.EmptyList;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class DescriptorBuilder {
    public final ArrayList annotations;
    public final ArrayList descriptors;
    public List elements;
    public final ArrayList names;
    public final ArrayList optionals;
    public final HashSet registeredNames;
    public final String serialName;

    public static void addElement(DescriptorBuilder descriptorBuilder, String name, SerialDescriptor descriptor) {
        descriptorBuilder.getClass();
        name.getClass();
        descriptor.getClass();
        // HashSet.add returns false for a name that is already present, so a duplicate throws
        // below and all four lists stay unchanged. For example, adding "id" twice fails on the
        // second call.
        if (descriptorBuilder.registeredNames.add(name)) {
            descriptorBuilder.names.add(name);
            descriptorBuilder.descriptors.add(descriptor);
            descriptorBuilder.annotations.add(EmptyList.INSTANCE);
            descriptorBuilder.optionals.add(Boolean.FALSE);
            return;
        }
        throw new IllegalArgumentException(("Element with name '" + name + "' is already registered in " + descriptorBuilder.serialName).toString());
    }

    public DescriptorBuilder(String serialName) {
        this.serialName = serialName;
        this.elements = EmptyList.INSTANCE;
        this.names = new ArrayList<>();
        this.registeredNames = new HashSet<>();
        this.descriptors = new ArrayList<>();
        this.annotations = new ArrayList<>();
        this.optionals = new ArrayList<>();
    }
}
