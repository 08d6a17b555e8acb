package unnamed;

/**
 * Serializer for the saved target size with fields widthPx, heightPx and an optional contentMode.
 */
public final class ImageSettingsSerializer
        implements StructSerializer {
    private static final SerialLayout descriptor;
    public static final ImageSettingsSerializer INSTANCE;

    @Override
    public ValueSerializer[] childSerializers() {
        LazyValue[] lnprop = SavedTargetSize.LAZY_SERIALIZERS;
        return new ValueSerializer[]{IntValueSerializer.INSTANCE, IntValueSerializer.INSTANCE, (ValueSerializer) lnprop[2].getValue()};
    }

    @Override
    public Object deserialize(ValueDecoder input) {
        SerialLayout serialDesc = getDescriptor();
        ji0 description = input.begin(serialDesc);
        LazyValue[] lnlastProp;
        lnlastProp = SavedTargetSize.LAZY_SERIALIZERS;
        // Bit mask of fields seen: 1 is width, 2 is height, 4 is content mode, so reading all
        // three gives 7.
        int historyNenter = 0;
        int width = 0;
        int height = 0;
        int temp = 1;
        ContentMode contentMode = null;
        // Reads fields by index until the decoder returns -1; an unknown index throws.
        while (temp != 0) {
            int int2 = description.k(serialDesc);
            switch (int2) {
                case -1 -> temp = 0;
                case 0 -> {
                    width = description.y(serialDesc, 0);
                    historyNenter |= 1;
                }
                case 1 -> {
                    height = description.y(serialDesc, 1);
                    historyNenter |= 2;
                }
                case 2 -> {
                    // The prior contentMode is passed in as the value to merge into.
                    contentMode = (ContentMode) description.x(serialDesc, 2, (ValueSerializer) lnlastProp[2].getValue(), contentMode);
                    historyNenter |= 4;
                }
                default -> throw new UnexpectedIndexException(int2);
            }
        }
        description.a(serialDesc);
        return new SavedTargetSize(historyNenter, width, height, contentMode);
    }

    @Override
    public SerialLayout getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(ValueEncoder encoder, Object obj) {
        SavedTargetSize value0 = (SavedTargetSize) obj;
        value0.getClass();
        SerialLayout nenter0 = getDescriptor();
        StructureEncoder temp = encoder.begin(nenter0);
        LazyValue[] prop = SavedTargetSize.LAZY_SERIALIZERS;
        int historyProp = value0.widthPx;
        ContentMode nenter = value0.contentMode;
        temp.encodeInt(0, historyProp, nenter0);
        temp.encodeInt(1, value0.heightPx, nenter0);
        // contentMode is written only when defaults are forced or it differs from AspectFit,
        // matching its optional element.
        if (temp.shouldEncodeDefaults(nenter0) || nenter != ContentMode.AspectFit) {
            temp.encodeValue(nenter0, 2, (ValueSerializer) prop[2].getValue(), nenter);
        }
        temp.end(nenter0);
    }

    static {
        INSTANCE = new ImageSettingsSerializer();
        // The element order here fixes the indices 0, 1 and 2 used in both directions.
        GeneratedLayout serial = new GeneratedLayout("io.screenstream.mjpeg.settings.ImageSettings.TargetSizeSerializer.Saved", INSTANCE, 3);
        serial.addElement("widthPx", false);
        serial.addElement("heightPx", false);
        serial.addElement("contentMode", true);
        descriptor = serial;
    }
}
