/*
 * Serializes a PinValue as a bare string primitive under a fixed serial name. Decoding wraps the
 * string as it is, with no check of its content.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Stores a PinValue as its string.
 */
object PinValueCodec : KSerializer<PinValue> {
    override val descriptor = PrimitiveSerialDescriptor("io.screenstream.mjpeg.settings.PinValue", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: PinValue) = encoder.encodeString(value.value)

    override fun deserialize(decoder: Decoder) = PinValue(decoder.decodeString())
}
