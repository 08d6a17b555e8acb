/*
 * Serializes JSON element trees. Decoding asks the JSON-aware decoder for a whole element, and
 * encoding picks the object, array or primitive serializer by the element's runtime type.
 */
package unnamed;

public final class JsonElementSerializer implements Serializer {

    public static final JsonElementSerializer INSTANCE;
    public static final SerialDescriptorImpl descriptor;

    static {
        JsonElementSerializer serializer = new JsonElementSerializer();
        INSTANCE = serializer;
        // The descriptor has the contextual kind and an empty element-descriptor array.
        descriptor = JsonSupport.descriptorOf(
                "kotlinx.serialization.json.JsonElement",
                SerialKinds.CONTEXT,
                new SerialDescriptor[0],
                new TaggedFunction((byte) 13)
        );
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        return JsonSupport.asJsonDecoder(decoder).readElement();
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        JsonElement e = (JsonElement) value;
        // A null value throws NullPointerException here, before any dispatch.
        e.getClass();
        // The result is discarded; encoding then goes through the original encoder.
        JsonSupport.asJsonEncoder(encoder);
        if (e instanceof JsonObject) {
            encoder.encodeSerializable(JsonObjectSerializer.INSTANCE, e);
        } else if (e instanceof JsonArray) {
            encoder.encodeSerializable(JsonArraySerializer.INSTANCE, e);
        } else if (e instanceof JsonPrimitive) {
            encoder.encodeSerializable(JsonPrimitiveSerializer.INSTANCE, e);
        } else {
            // Any other JsonElement subtype fails the invariant check.
            Invariants.fail();
        }
    }
}
