package unnamed;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Serializer class for AccessSettings data, providing logic for encoding and decoding objects.
 */
public final class AccessSettingsSerializer implements GeneratedSerializer {

    /**
     * Singleton instance of the serializer.
     */
    public static final AccessSettingsSerializer INSTANCE = new AccessSettingsSerializer();

    /**
     * Descriptor describing the AccessSettings data structure.
     */
    private static final SerialDescriptor descriptor;

    /**
     * Array of serializers for the properties of the AccessSettings class.
     */
    @Override
    public final KSerializer[] childSerializers() {
        // Index 1 is the only lazily created serializer; the others are fixed codecs.
        Lazy[] g = AccessSettings.lazySerializers;

        BooleanSerializer boolSerializer = BooleanSerializer.INSTANCE;
        return new KSerializer[]{
                boolSerializer,
                (KSerializer) g[1].getValue(),
                BuiltinSerializersKt.getNullable(PinValueCodec.INSTANCE),
                boolSerializer,
                boolSerializer,
                IntSerializer.INSTANCE
        };
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        // Descriptor describing the structure of AccessSettings data
        SerialDescriptor descriptor = AccessSettingsSerializer.descriptor;

        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);

        Lazy[] c = AccessSettings.lazySerializers;
        int index;
        boolean enabledCapture;
        boolean enabledAccess;
        boolean pinEnabled = false;
        PinPolicy accessAction = null;
        PinValue pin = null;
        // Stays 1 until the decoder returns -1, so fields may arrive in any order or not at all.
        int reading = 1;

        index = 0;
        // Each decoded index sets bit 1 shifted by the index, for example pin and blockMinutes
        // give 4|32 = 36; the constructor uses the mask to fill the rest with defaults.
        int mask = 0;
        enabledCapture = false;
        enabledAccess = false;

        // Loop over the properties until all have been deserialized
        while (reading != 0) {
            int elementIndex = compositeDecoder.decodeElementIndex(descriptor);
            switch (elementIndex) {
                case -1:
                    // If no more properties to deserialize, exit the loop
                    reading = 0;
                    break;
                case 0:
                    // Deserialize the first property
                    pinEnabled = compositeDecoder.decodeBooleanElement(descriptor, 0);
                    mask |= 1;
                    break;
                case 1:
                    // Deserialize the second property
                    accessAction = (PinPolicy) compositeDecoder.decodeSerializableElement(descriptor, 1, (KSerializer) c[1].getValue(), accessAction);
                    mask |= 2;
                    break;
                case 2:
                    // Deserialize the third property, which is nullable
                    pin = (PinValue) compositeDecoder.decodeNullableSerializableElement(descriptor, 2, PinValueCodec.INSTANCE, pin);
                    mask |= 4;
                    break;
                case 3:
                    // Deserialize the fourth property
                    enabledCapture = compositeDecoder.decodeBooleanElement(descriptor, 3);
                    mask |= 8;
                    break;
                case 4:
                    // Deserialize the fifth property
                    enabledAccess = compositeDecoder.decodeBooleanElement(descriptor, 4);
                    mask |= 16;
                    break;
                case 5:
                    // Deserialize the sixth property
                    index = compositeDecoder.decodeIntElement(descriptor, 5);
                    mask |= 32;
                    break;
                default:
                    // Handle unexpected property indexes
                    throw new UnknownFieldException(elementIndex);
            }
        }

        // End the deserialization process by finalizing the operation
        compositeDecoder.endStructure(descriptor);

        // Construct an AccessSettings object from the decoded properties
        return new AccessSettings(mask, pinEnabled, accessAction, pin, enabledCapture, enabledAccess, index);
    }

    /**
     * Returns the descriptor describing the AccessSettings data structure.
     */
    @Override
    public final SerialDescriptor getDescriptor() {
        return AccessSettingsSerializer.descriptor;
    }

    /**
     * Serializes an AccessSettings object into an encoded format.
     *
     * @param encoder   The encoder used for serialization.
     * @param settings  The AccessSettings object to be serialized.
     */
    @Override
    public final void serialize(Encoder encoder, Object settings) {
        // Extract properties from the AccessSettings object
        AccessSettings serializer = (AccessSettings) settings;
        // The field names do not match the local names: code is blockMinutes, hasLogs is
        // limitWrongPins and requirePin is hidePinOnCaptureStart.
        int code = serializer.blockMinutes;
        boolean hasLogs = serializer.limitWrongPins;
        boolean requirePin = serializer.hidePinOnCaptureStart;
        PinValue pin = serializer.pin;
        PinPolicy policy = serializer.pinPolicy;
        boolean enabled = serializer.pinEnabled;

        SerialDescriptor descriptor = AccessSettingsSerializer.descriptor;

        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);

        Lazy[] c = AccessSettings.lazySerializers;

        // Serialize each property that differs from its default
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || enabled) {
            compositeEncoder.encodeBooleanElement(descriptor, 0, enabled);
        }

        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || policy != AccessSettings.DEFAULT_PIN_POLICY) {
            compositeEncoder.encodeSerializableElement(descriptor, 1, (KSerializer) c[1].getValue(), policy);
        }

        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || !Intrinsics.areEqual(pin, (Object) null)) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 2, PinValueCodec.INSTANCE, pin);
        }

        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || !requirePin) {
            compositeEncoder.encodeBooleanElement(descriptor, 3, requirePin);
        }

        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || !hasLogs) {
            compositeEncoder.encodeBooleanElement(descriptor, 4, hasLogs);
        }

        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || code != 3) {
            compositeEncoder.encodeIntElement(descriptor, 5, code);
        }

        // End the encoding process by finalizing the operation
        compositeEncoder.endStructure(descriptor);
    }

    /**
     * Static block initializer to set up the descriptor for AccessSettings.
     */
    static {
        // Element order here fixes the indices 0 to 5 used by both serialize and deserialize;
        // reordering breaks existing data.
        PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("io.screenstream.mjpeg.settings.AccessSettings", INSTANCE, 6);
        builder.addElement("pinEnabled", true);
        builder.addElement("pinPolicy", true);
        builder.addElement("pin", true);
        builder.addElement("hidePinOnCaptureStart", true);
        builder.addElement("limitWrongPins", true);
        builder.addElement("blockMinutes", true);
        descriptor = builder;
    }
}
