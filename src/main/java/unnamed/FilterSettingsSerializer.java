/*
 * Reads and writes a SavedFilters value as a kotlinx.serialization structure of three Set
 * elements: families, interfaceTypes and categories. The element serializers come from the lazily
 * built array SavedFilters.serializers, whose slots 0 to 2 match the descriptor's element indices.
 * serialize, deserialize and childSerializers must therefore keep that same order. One shared
 * instance and its descriptor are created together in the static initializer.
 */
package unnamed;

import java.util.Set;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class FilterSettingsSerializer implements GeneratedSerializer {
    public static final FilterSettingsSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // Each Lazy is resolved here, so asking for the child serializers forces all three element
        // serializers to be created, in index order.
        Lazy[] lazyArr = SavedFilters.serializers;
        return new KSerializer[]{(KSerializer) lazyArr[0].getValue(), (KSerializer) lazyArr[1].getValue(), (KSerializer) lazyArr[2].getValue()};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        // The same static descriptor is passed to every decoder call so that the element indices
        // line up with those added in the static block.
        SerialDescriptor descriptor = FilterSettingsSerializer.descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
        Lazy[] lazyArr = SavedFilters.serializers;
        // z keeps the loop running until the decoder reports the end of the structure. i2 is a
        // bitmask of the elements seen: 1 for families, 2 for interfaceTypes and 4 for categories.
        // For example, input holding only families and categories leaves i2 at 5, and the
        // constructor receives that mask.
        boolean z = true;
        Set set = null;
        int i2 = 0;
        Set set2 = null;
        Set set3 = null;
        while (z) {
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
            // -1 is the decoder's end-of-structure marker (CompositeDecoder.DECODE_DONE); it is
            // the only way out of the loop.
            if (decodeElementIndex != -1) {
                if (decodeElementIndex != 0) {
                    if (decodeElementIndex != 1) {
                        if (decodeElementIndex != 2) {
                            // Any index outside 0 to 2 aborts decoding with UnknownFieldException
                            // instead of being skipped.
                            throw new UnknownFieldException(decodeElementIndex);
                        } else {
                            // The value decoded so far is passed as the previous value, so a
                            // repeated element hands the decoder its earlier result.
                            set3 = (Set) beginStructure.decodeSerializableElement(descriptor, 2, (KSerializer) lazyArr[2].getValue(), set3);
                            i2 |= 4;
                        }
                    } else {
                        set2 = (Set) beginStructure.decodeSerializableElement(descriptor, 1, (KSerializer) lazyArr[1].getValue(), set2);
                        i2 |= 2;
                    }
                } else {
                    set = (Set) beginStructure.decodeSerializableElement(descriptor, 0, (KSerializer) lazyArr[0].getValue(), set);
                    i2 |= 1;
                }
            } else {
                z = false;
            }
        }
        // endStructure is called only after the loop has consumed every element, and before the
        // object is built.
        beginStructure.endStructure(descriptor);
        return new SavedFilters(i2, set, set2, set3);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        SavedFilters filters = (SavedFilters) obj;
        // getClass() works as a null check and throws NullPointerException before anything is
        // written.
        filters.getClass();
        SerialDescriptor descriptor = FilterSettingsSerializer.descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        Lazy[] lazyArr = SavedFilters.serializers;
        // Elements are always written in index order 0, 1, 2, each with the serializer from the
        // same slot that deserialize uses.
        beginStructure.encodeSerializableElement(descriptor, 0, (KSerializer) lazyArr[0].getValue(), filters.families);
        beginStructure.encodeSerializableElement(descriptor, 1, (KSerializer) lazyArr[1].getValue(), filters.interfaceTypes);
        beginStructure.encodeSerializableElement(descriptor, 2, (KSerializer) lazyArr[2].getValue(), filters.categories);
        beginStructure.endStructure(descriptor);
    }

    static {
        FilterSettingsSerializer filterSaverSerializer = new FilterSettingsSerializer();
        INSTANCE = filterSaverSerializer;
        // The 3 is the element count. The addElement calls that follow assign indices 0, 1 and 2
        // in call order, and false marks each element as not optional.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("io.screenstream.mjpeg.settings.NetworkSettings.FilterSerializer.Saved", filterSaverSerializer, 3);
        generatedDescriptor.addElement("families", false);
        generatedDescriptor.addElement("interfaceTypes", false);
        generatedDescriptor.addElement("categories", false);
        descriptor = generatedDescriptor;
    }


}
