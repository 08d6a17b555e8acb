/*
 * Singleton serial descriptor for a JSON object, reported as a map kind under a fixed serial name.
 * Element names, indices and descriptors are delegated to a map descriptor built from the string
 * key descriptor and oa2.b. Both annotation methods return an empty list, isElementOptional
 * returns false, and the descriptor reports itself as neither nullable nor inline.
 */
package unnamed;

import java.util.List;

public final class JsonObjectSerialDescriptor implements ElementDescriptor {
    public static final JsonObjectSerialDescriptor INSTANCE;
    public static final String SERIAL_NAME = "kotlinx.serialization.json.JsonObject";
    public final MapDescriptor pairDescriptor;

    @Override
    public final int elementIndex(String str) {
        str.getClass();
        return this.pairDescriptor.elementIndex(str);
    }

    @Override
    public final String serialName() {
        return SERIAL_NAME;
    }

    @Override
    public final int elementCount() {
        return 2;
    }

    @Override
    public final String elementName(int i) {
        return this.pairDescriptor.elementName(i);
    }

    @Override
    public final boolean isNullable() {
        return false;
    }

    @Override
    public final List elementAnnotations(int i) {
        // The delegate is called with the index, but its annotations are discarded and an empty
        // list is returned.
        pairDescriptor.elementAnnotations(i);
        return EmptyCollections.EMPTY_LIST;
    }

    @Override
    public final List getAnnotations() {
        return EmptyCollections.EMPTY_LIST;
    }

    @Override
    public final ElementDescriptor elementDescriptor(int i) {
        return this.pairDescriptor.elementDescriptor(i);
    }

    @Override
    public final boolean isElementOptional(int i) {
        // Same pattern as above: the delegate sees the index, but false is returned regardless.
        pairDescriptor.isElementOptional(i);
        return false;
    }

    @Override
    public final boolean isInline() {
        return false;
    }

    @Override
    public final TrackMatcher kind() {
        return StructureKinds.MAP;
    }

    static {
        JsonObjectSerialDescriptor jsonObjectSerialDescriptor = new JsonObjectSerialDescriptor();
        INSTANCE = jsonObjectSerialDescriptor;
    }

    public JsonObjectSerialDescriptor() {
        StringKeySerializer keySerializer = StringKeySerializer.INSTANCE;
        oa2 valueSerializer = oa2.a;
        StringKeySerializer keySerializer2 = StringKeySerializer.INSTANCE;
        oa2 valueSerializer2 = oa2.a;
        this.pairDescriptor = new MapDescriptor(StringKeySerializer.descriptor, oa2.b);
    }
}
