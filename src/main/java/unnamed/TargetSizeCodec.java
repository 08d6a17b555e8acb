/*
 * Encoding copies a TargetSize's three fields into a SavedTargetSize and writes that; decoding
 * reads one back and builds a TargetSize from its fields. The descriptor is the surrogate's too,
 * so the stored form is exactly what SavedTargetSize's serializer writes.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * Serializer of TargetSize, written as its SavedTargetSize surrogate.
 */
public final class TargetSizeCodec implements KSerializer<TargetSize> {
    /**
     * The private constructor keeps this the only instance.
     */
    public static final TargetSizeCodec INSTANCE = new TargetSizeCodec();

    private TargetSizeCodec() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return SavedTargetSizeSerializer.INSTANCE.getDescriptor();
    }

    @Override
    public void serialize(Encoder encoder, TargetSize value) {
        // Mask 7: all three elements are given.
        encoder.encodeSerializableValue(SavedTargetSizeSerializer.INSTANCE, new SavedTargetSize(7, value.getWidthPx(), value.getHeightPx(), value.getContentMode()));
    }

    @Override
    public TargetSize deserialize(Decoder decoder) {
        SavedTargetSize saved = (SavedTargetSize) decoder.decodeSerializableValue(SavedTargetSizeSerializer.INSTANCE);
        // Values come back as stored, with no range check, so zero or negative sizes pass through.
        return new TargetSize(saved.widthPx, saved.heightPx, saved.contentMode);
    }
}
