/*
 * Lazy value whose kind picks one of three reflective computations over source. Kind 0 lists the
 * nested classes declared by the underlying Java class, filtered and mapped into a read-only list.
 * Kind 1 maps each enum constant field by its name. Every other kind concatenates the declared and
 * inherited members.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ReflectionLazyValue
    implements Thunk {

    public final byte kind;

    public final ReflectedClassData source;

    public ReflectionLazyValue(ReflectedClassData source, byte kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        ReflectedClassData source = this.source;
        switch (kind) {
            case 0: {
                Class[] declaredClasses = source.descriptor.jClass.getDeclaredClasses();
                LazySequence classes = ArrayExtensions.asSequence(declaredClasses);
                ClassFilters filter = ClassFilters.filterPredicate;
                return ListOps.readOnly(SequenceOps.toList(SequenceOps.map(new FilteringSequence(classes, false, filter), ClassFilters.mapper)));
            }
            case 1: {
                Iterable fields = source.descriptor.fields();
                ArrayList enumConstants = new ArrayList<>();
                for (Object element : fields) {
                    if (((ReflectedField) element).field.isEnumConstant()) {
                        enumConstants.add(element);
                    }
                }

                // The map is sized for the number of constants, with a floor of 16. LinkedHashMap
                // keeps the fields in declaration order, and when two fields share a name the one
                // put last wins.
                int capacity = MapOps.capacityFor(IterableOps.sizeOrDefault(enumConstants, 10));
                Map byName = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
                for (Object element : enumConstants) {
                    byName.put(((ReflectedField) element).name(), element);
                }

                return byName;
            }
            default:
                return CollectionOps.plus(source.declaredMembers(), (Iterable) source.inheritedMembers());
        }
    }
}
