/*
 * Holds three decoded enum sets: address families, interface types and address categories. The
 * constructor takes a mask of the fields that were read. It keeps each given set only when its bit
 * is set, and uses an empty set otherwise.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.EnumsKt;

/**
 * The saved network-interface filter: which address families, interface types and address
 * categories the stream offers its addresses on; an empty set filters nothing out.
 */
public final class SavedFilters {
    /**
     * One lazy set serializer per field, in the order families, interface types, categories.
     * PUBLICATION mode may run an initializer more than once under contention, but all readers see
     * one stored value. The quoted names are part of the saved form.
     */
    public static final Lazy[] serializers = {
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> BuiltinSerializersKt.SetSerializer(EnumsKt.createSimpleEnumSerializer("io.screenstream.mjpeg.networkaddress.AddressFamily", AddressFamily.values()))),
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> BuiltinSerializersKt.SetSerializer(EnumsKt.createSimpleEnumSerializer("io.screenstream.mjpeg.networkaddress.InterfaceType", InterfaceType.values()))),
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> BuiltinSerializersKt.SetSerializer(EnumsKt.createSimpleEnumSerializer("io.screenstream.mjpeg.networkaddress.AddressCategory", AddressCategory.values())))
    };
    public final Set families;
    public final Set interfaceTypes;
    public final Set categories;

    public SavedFilters(int mask, Set families, Set interfaceTypes, Set categories) {
        // For example, mask 5 keeps families and categories and leaves interfaceTypes empty.
        this.families = (mask & 1) != 0 ? families : Collections.emptySet();
        this.interfaceTypes = (mask & 2) != 0 ? interfaceTypes : Collections.emptySet();
        this.categories = (mask & 4) != 0 ? categories : Collections.emptySet();
    }
}
