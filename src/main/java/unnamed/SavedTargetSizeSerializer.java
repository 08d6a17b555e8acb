/*
 * Encodes and decodes SavedTargetSize through kotlinx.serialization as a three-element structure
 * whose order the static block fixes. deserialize takes elements in whatever order the decoder
 * yields and records each in a bit mask. The SavedTargetSize constructor uses that mask to fill
 * defaults. serialize writes the same indices. Both directions take the ContentMode serializer
 * lazily from SavedTargetSize's array.
 */
package unnamed;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Serializer for the saved target size with fields widthPx, heightPx and an optional contentMode.
 */
public final class SavedTargetSizeSerializer
        implements GeneratedSerializer {
    /**
     * Built once in the static block and shared by every call.
     */
    private static final SerialDescriptor descriptor;
    public static final SavedTargetSizeSerializer INSTANCE;

    @Override
    public KSerializer[] childSerializers() {
        Lazy[] lnprop = SavedTargetSize.LAZY_SERIALIZERS;
        // This follows the same order as the descriptor's elements: two ints, then the ContentMode
        // serializer from the shared lazy slot.
        return new KSerializer[]{IntSerializer.INSTANCE, IntSerializer.INSTANCE, (KSerializer) lnprop[2].getValue()};
    }

    @Override
    public Object deserialize(Decoder input) {
        SerialDescriptor serialDesc = getDescriptor();
        // Every read goes through this decoder, which endStructure closes after the loop.
        CompositeDecoder description = input.beginStructure(serialDesc);
        Lazy[] lnlastProp;
        lnlastProp = SavedTargetSize.LAZY_SERIALIZERS;
        // Bit mask of fields seen: 1 is width, 2 is height, 4 is content mode, so reading all
        // three gives 7.
        int historyNenter = 0;
        // Width and height start at 0 and keep that value if their elements never appear.
        int width = 0;
        int height = 0;
        // The loop flag, cleared only by the -1 case.
        int temp = 1;
        ContentMode contentMode = null;
        // Reads fields by index until the decoder returns -1; an unknown index throws.
        while (temp != 0) {
            int int2 = description.decodeElementIndex(serialDesc);
            switch (int2) {
                case -1 -> temp = 0;
                case 0 -> {
                    // A repeated index overwrites the earlier value, and its bit is already set.
                    width = description.decodeIntElement(serialDesc, 0);
                    historyNenter |= 1;
                }
                case 1 -> {
                    height = description.decodeIntElement(serialDesc, 1);
                    historyNenter |= 2;
                }
                case 2 -> {
                    // The prior contentMode is passed in as the value to merge into.
                    contentMode = (ContentMode) description.decodeSerializableElement(serialDesc, 2, (KSerializer) lnlastProp[2].getValue(), contentMode);
                    historyNenter |= 4;
                }
                default -> throw new UnknownFieldException(int2);
            }
        }
        description.endStructure(serialDesc);
        // Reading only width and height gives mask 3, so the constructor picks AspectFit.
        return new SavedTargetSize(historyNenter, width, height, contentMode);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        SavedTargetSize value0 = (SavedTargetSize) obj;
        // Throws NullPointerException when obj is null, before anything is written.
        value0.getClass();
        SerialDescriptor nenter0 = getDescriptor();
        CompositeEncoder temp = encoder.beginStructure(nenter0);
        Lazy[] prop = SavedTargetSize.LAZY_SERIALIZERS;
        int historyProp = value0.widthPx;
        ContentMode nenter = value0.contentMode;
        // Width and height are always written, at indices 0 and 1.
        temp.encodeIntElement(nenter0, 0, historyProp);
        temp.encodeIntElement(nenter0, 1, value0.heightPx);
        // contentMode is written only when defaults are forced or it differs from AspectFit,
        // matching its optional element.
        if (temp.shouldEncodeElementDefault(nenter0, 2) || nenter != ContentMode.AspectFit) {
            temp.encodeSerializableElement(nenter0, 2, (KSerializer) prop[2].getValue(), nenter);
        }
        temp.endStructure(nenter0);
    }

    static {
        // INSTANCE is set first because the descriptor's constructor receives it.
        INSTANCE = new SavedTargetSizeSerializer();
        // The element order here fixes the indices 0, 1 and 2 used in both directions.
        PluginGeneratedSerialDescriptor serial = new PluginGeneratedSerialDescriptor("io.screenstream.mjpeg.settings.ImageSettings.TargetSizeSerializer.Saved", INSTANCE, 3);
        // false marks width and height as required. contentMode's true makes it optional, which
        // matches its AspectFit default and its conditional write.
        serial.addElement("widthPx", false);
        serial.addElement("heightPx", false);
        serial.addElement("contentMode", true);
        descriptor = serial;
    }
}
