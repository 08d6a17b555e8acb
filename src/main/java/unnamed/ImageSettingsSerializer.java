/*
 * Converts image settings to and from kotlinx.serialization's structured form, described as a
 * class with twelve elements. The descriptor, childSerializers, deserialize and serialize all use
 * one element order, from index 0 sourceRegion to index 11 jpegBackendPolicy, so an index names
 * the same field in each method. Decoding accepts elements in whatever order the format yields
 * them, records which ones arrived in a bitmask and passes that mask to the ImageSettings
 * constructor. Encoding leaves out any element equal to its default unless the encoder asks for
 * defaults. Enum-like fields get their serializers lazily from ImageSettings.SERIALIZERS, indexed
 * by the same element number.
 */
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
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class ImageSettingsSerializer implements GeneratedSerializer {
    public static final ImageSettingsSerializer instance = new ImageSettingsSerializer();
    /**
     * Built once in the static block. Every element is added with the optional flag true, so input
     * may leave out any of them.
     */
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("io.screenstream.mjpeg.settings.ImageSettings", instance, 12);
        generated.addElement("sourceRegion", true);
        generated.addElement("cropEnabled", true);
        generated.addElement("cropInsets", true);
        generated.addElement("outputSelection", true);
        generated.addElement("scalePercent", true);
        generated.addElement("targetSize", true);
        generated.addElement("rotation", true);
        generated.addElement("mirror", true);
        generated.addElement("colorMode", true);
        generated.addElement("jpegQuality", true);
        generated.addElement("frameRate", true);
        generated.addElement("jpegBackendPolicy", true);
        descriptor = generated;
    }

    /**
     * Serializers listed by element index, which the format uses to pick each element's
     * serializer. Only slots 0, 3, 6, 7, 8 and 11 of SERIALIZERS are read; the other elements use
     * fixed serializers. targetSize is wrapped as nullable because its default is null.
     */
    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] valueSourceArr = ImageSettings.SERIALIZERS;
        return new KSerializer[]{(KSerializer) valueSourceArr[0].getValue(), BooleanSerializer.INSTANCE, CropInsetsCodec.INSTANCE, (KSerializer) valueSourceArr[3].getValue(), DoubleSerializer.INSTANCE, BuiltinSerializersKt.getNullable(TargetSizeCodec.INSTANCE), (KSerializer) valueSourceArr[6].getValue(), (KSerializer) valueSourceArr[7].getValue(), (KSerializer) valueSourceArr[8].getValue(), IntSerializer.INSTANCE, FrameRateCodec.INSTANCE, (KSerializer) valueSourceArr[11].getValue()};
    }

    /**
     * Loops on decodeElementIndex until it returns -1, the end marker, storing each element and
     * setting bit 1 << index in i2. Example: input holding only jpegQuality and frameRate gives i2
     * = 512 | 1024 = 1536, and every other local keeps its starting null, false, 0 or 0.0. A
     * repeated element overwrites the earlier one, and serializable elements receive the earlier
     * value as the previous-value argument. Any index outside 0 to 11 throws
     * UnknownFieldException.
     */
    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        Lazy[] valueSourceArr = ImageSettings.SERIALIZERS;
        TargetSize targetSize = null;
        ColorMode colorMode = null;
        FrameRate frameRate = null;
        SourceRegion sourceRegion = null;
        JpegBackendPolicy backendPolicy = null;
        CropInsets cropInsets = null;
        OutputSelection outputSelection = null;
        double d = 0.0d;
        int i2 = 0;
        boolean z3 = true;
        boolean cropEnabled = false;
        int jpegQuality = 0;
        Rotation rotation = null;
        MirrorMode mirror = null;
        while (z3) {
            int k = composite.decodeElementIndex(desc);
            switch (k) {
                case -1:
                    z3 = false;
                    break;
                case 0:
                    sourceRegion = (SourceRegion) composite.decodeSerializableElement(desc, 0, (KSerializer) valueSourceArr[0].getValue(), sourceRegion);
                    i2 |= 1;
                    break;
                case 1:
                    cropEnabled = composite.decodeBooleanElement(desc, 1);
                    i2 |= 2;
                    break;
                case 2:
                    cropInsets = (CropInsets) composite.decodeSerializableElement(desc, 2, CropInsetsCodec.INSTANCE, cropInsets);
                    i2 |= 4;
                    break;
                case 3:
                    outputSelection = (OutputSelection) composite.decodeSerializableElement(desc, 3, (KSerializer) valueSourceArr[3].getValue(), outputSelection);
                    i2 |= 8;
                    break;
                case 4:
                    d = composite.decodeDoubleElement(desc, 4);
                    i2 |= 16;
                    break;
                case 5:
                    targetSize = (TargetSize) composite.decodeNullableSerializableElement(desc, 5, TargetSizeCodec.INSTANCE, targetSize);
                    i2 |= 32;
                    break;
                case 6:
                    rotation = (Rotation) composite.decodeSerializableElement(desc, 6, (KSerializer) valueSourceArr[6].getValue(), rotation);
                    i2 |= 64;
                    break;
                case 7:
                    mirror = (MirrorMode) composite.decodeSerializableElement(desc, 7, (KSerializer) valueSourceArr[7].getValue(), mirror);
                    i2 |= 128;
                    break;
                case 8:
                    colorMode = (ColorMode) composite.decodeSerializableElement(desc, 8, (KSerializer) valueSourceArr[8].getValue(), colorMode);
                    i2 |= 256;
                    break;
                case 9:
                    jpegQuality = composite.decodeIntElement(desc, 9);
                    i2 |= 512;
                    break;
                case 10:
                    frameRate = (FrameRate) composite.decodeSerializableElement(desc, 10, FrameRateCodec.INSTANCE, frameRate);
                    i2 |= 1024;
                    break;
                case 11:
                    backendPolicy = (JpegBackendPolicy) composite.decodeSerializableElement(desc, 11, (KSerializer) valueSourceArr[11].getValue(), backendPolicy);
                    i2 |= 2048;
                    break;
                default:
                    throw new UnknownFieldException(k);
            }
        }
        // Closes the structure opened by beginStructure once the last element has been read.
        composite.endStructure(desc);
        // i2 tells the constructor which of the twelve values were actually present in the input.
        return new ImageSettings(i2, sourceRegion, cropEnabled, cropInsets, outputSelection, d, targetSize, rotation, mirror, colorMode, jpegQuality, frameRate, backendPolicy);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Reads every field first. It then writes each element, in index order, only when
     * shouldEncodeElementDefault is true for it or the value differs from its default. If every
     * field holds its default and the format skips defaults, the output is an empty structure.
     */
    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ImageSettings settings = (ImageSettings) obj;
        JpegBackendPolicy backendPolicy = settings.jpegBackendPolicy;
        FrameRate frameRate = settings.frameRate;
        int jpegQuality = settings.jpegQuality;
        ColorMode colorMode = settings.colorMode;
        MirrorMode mirror = settings.mirror;
        Rotation rotation = settings.rotation;
        TargetSize targetSize = settings.targetSize;
        double scalePercent = settings.scalePercent;
        OutputSelection outputSelection = settings.outputSelection;
        CropInsets cropInsets = settings.cropInsets;
        boolean cropEnabled = settings.cropEnabled;
        SourceRegion sourceRegion = settings.sourceRegion;
        SerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        Lazy[] valueSourceArr = ImageSettings.SERIALIZERS;
        // Enum-style fields are compared with != against the ImageSettings default constants.
        // cropInsets and frameRate use Intrinsics.areEqual, which is a null-tolerant equals.
        if (composite.shouldEncodeElementDefault(desc, 0) || sourceRegion != ImageSettings.DEFAULT_SOURCE_REGION) {
            composite.encodeSerializableElement(desc, 0, (KSerializer) valueSourceArr[0].getValue(), sourceRegion);
        }
        // cropEnabled defaults to false, so only true is written unless defaults are requested.
        if (composite.shouldEncodeElementDefault(desc, 1) || cropEnabled) {
            composite.encodeBooleanElement(desc, 1, cropEnabled);
        }
        if (composite.shouldEncodeElementDefault(desc, 2) || !Intrinsics.areEqual(cropInsets, ImageSettings.DEFAULT_CROP_INSETS)) {
            composite.encodeSerializableElement(desc, 2, CropInsetsCodec.INSTANCE, cropInsets);
        }
        if (composite.shouldEncodeElementDefault(desc, 3) || outputSelection != ImageSettings.DEFAULT_OUTPUT_SELECTION) {
            composite.encodeSerializableElement(desc, 3, (KSerializer) valueSourceArr[3].getValue(), outputSelection);
        }
        // Double.compare treats NaN as unequal to 50.0, so a NaN scale is written rather than
        // dropped.
        if (composite.shouldEncodeElementDefault(desc, 4) || Double.compare(scalePercent, 50.0d) != 0) {
            composite.encodeDoubleElement(desc, 4, scalePercent);
        }
        // targetSize defaults to null. Any non-null size is written, and a null one is written
        // only when defaults are requested.
        if (composite.shouldEncodeElementDefault(desc, 5) || !Intrinsics.areEqual(targetSize, null)) {
            composite.encodeNullableSerializableElement(desc, 5, TargetSizeCodec.INSTANCE, targetSize);
        }
        if (composite.shouldEncodeElementDefault(desc, 6) || rotation != ImageSettings.DEFAULT_ROTATION) {
            composite.encodeSerializableElement(desc, 6, (KSerializer) valueSourceArr[6].getValue(), rotation);
        }
        if (composite.shouldEncodeElementDefault(desc, 7) || mirror != ImageSettings.DEFAULT_MIRROR) {
            composite.encodeSerializableElement(desc, 7, (KSerializer) valueSourceArr[7].getValue(), mirror);
        }
        if (composite.shouldEncodeElementDefault(desc, 8) || colorMode != ImageSettings.DEFAULT_COLOR_MODE) {
            composite.encodeSerializableElement(desc, 8, (KSerializer) valueSourceArr[8].getValue(), colorMode);
        }
        // jpegQuality defaults to 80. For example, 75 is written and 80 is skipped.
        if (composite.shouldEncodeElementDefault(desc, 9) || jpegQuality != 80) {
            composite.encodeIntElement(desc, 9, jpegQuality);
        }
        if (composite.shouldEncodeElementDefault(desc, 10) || !Intrinsics.areEqual(frameRate, ImageSettings.DEFAULT_FRAME_RATE)) {
            composite.encodeSerializableElement(desc, 10, FrameRateCodec.INSTANCE, frameRate);
        }
        if (composite.shouldEncodeElementDefault(desc, 11) || backendPolicy != ImageSettings.DEFAULT_JPEG_BACKEND_POLICY) {
            composite.encodeSerializableElement(desc, 11, (KSerializer) valueSourceArr[11].getValue(), backendPolicy);
        }
        composite.endStructure(desc);
    }
}
