/*
 * Holds the twelve image elements of the MJPEG stream as final fields, in one element order, 0 to
 * 11, that the constructor's mask bits, the copy mask and the SERIALIZERS slots all share: element
 * i is bit 1 << i. The reading constructor gives each element not marked as read its default, and
 * copy builds a new instance that takes, per element, the original's value or the given one. Enum
 * elements get serializers created lazily in publication mode, so concurrent first reads may each
 * build one but all end up with the first stored instance.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.EnumsKt;

/**
 * Image settings of the MJPEG stream, written by ImageSettingsSerializer.
 */
public final class ImageSettings {
    // Enum serializers by element index; the other slots are null.
    public static final Lazy[] SERIALIZERS = {
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> EnumsKt.createSimpleEnumSerializer("io.screenstream.mjpeg.settings.ImageSettings.SourceRegion", SourceRegion.values())),
            null,
            null,
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> EnumsKt.createSimpleEnumSerializer("io.screenstream.mjpeg.settings.ImageSettings.OutputSelection", OutputSelection.values())),
            null,
            null,
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> EnumsKt.createSimpleEnumSerializer("io.screenstream.mjpeg.settings.ImageSettings.Rotation", Rotation.values())),
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> EnumsKt.createSimpleEnumSerializer("io.screenstream.mjpeg.settings.ImageSettings.MirrorMode", MirrorMode.values())),
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> EnumsKt.createSimpleEnumSerializer("io.screenstream.mjpeg.settings.ImageSettings.ColorMode", ColorMode.values())),
            null,
            null,
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> EnumsKt.createSimpleEnumSerializer("io.screenstream.mjpeg.settings.ImageSettings.JpegBackendPolicy", JpegBackendPolicy.values()))
    };

    /**
     * These defaults are shared instances, so every defaulted ImageSettings refers to the same
     * CropInsets and FrameRate objects.
     */
    public static final SourceRegion DEFAULT_SOURCE_REGION = SourceRegion.FullScreen;
    public static final CropInsets DEFAULT_CROP_INSETS = new CropInsets(0, 0, 0, 0);
    public static final OutputSelection DEFAULT_OUTPUT_SELECTION = OutputSelection.Scale;
    public static final Rotation DEFAULT_ROTATION = Rotation.Degrees0;
    public static final MirrorMode DEFAULT_MIRROR = MirrorMode.None;
    public static final ColorMode DEFAULT_COLOR_MODE = ColorMode.Color;
    public static final FrameRate DEFAULT_FRAME_RATE = new FrameRate(30);
    public static final JpegBackendPolicy DEFAULT_JPEG_BACKEND_POLICY = JpegBackendPolicy.Auto;

    /**
     * Element 0; colorMode, for instance, is element 8 and so bit 256.
     */
    public final SourceRegion sourceRegion;
    public final boolean cropEnabled;
    public final CropInsets cropInsets;
    public final OutputSelection outputSelection;
    public final double scalePercent;
    public final TargetSize targetSize;
    public final Rotation rotation;
    public final MirrorMode mirror;
    public final ColorMode colorMode;
    public final int jpegQuality;
    public final FrameRate frameRate;
    public final JpegBackendPolicy jpegBackendPolicy;

    /**
     * Bit i of mask is set when element i was read; every other element takes its default, so
     * mask 0 gives the default settings.
     */
    public ImageSettings(int mask, SourceRegion sourceRegion, boolean cropEnabled, CropInsets cropInsets, OutputSelection outputSelection, double scalePercent, TargetSize targetSize, Rotation rotation, MirrorMode mirror, ColorMode colorMode, int jpegQuality, FrameRate frameRate, JpegBackendPolicy jpegBackendPolicy) {
        // For example mask 257, bits 0 and 8, keeps the passed sourceRegion and colorMode and
        // defaults the other ten; an element whose bit is set keeps the passed value even when it
        // is null.
        this.sourceRegion = (mask & 1) != 0 ? sourceRegion : DEFAULT_SOURCE_REGION;
        // The && short-circuits, so an unread crop flag is false whatever boolean was passed.
        this.cropEnabled = (mask & 2) != 0 && cropEnabled;
        this.cropInsets = (mask & 4) != 0 ? cropInsets : DEFAULT_CROP_INSETS;
        this.outputSelection = (mask & 8) != 0 ? outputSelection : DEFAULT_OUTPUT_SELECTION;
        // Unread scale is 50.0, unread quality below is 80, and an unread target size is null, the
        // only element whose default is null.
        this.scalePercent = (mask & 16) != 0 ? scalePercent : 50.0d;
        this.targetSize = (mask & 32) != 0 ? targetSize : null;
        this.rotation = (mask & 64) != 0 ? rotation : DEFAULT_ROTATION;
        this.mirror = (mask & 128) != 0 ? mirror : DEFAULT_MIRROR;
        this.colorMode = (mask & 256) != 0 ? colorMode : DEFAULT_COLOR_MODE;
        this.jpegQuality = (mask & 512) != 0 ? jpegQuality : 80;
        this.frameRate = (mask & 1024) != 0 ? frameRate : DEFAULT_FRAME_RATE;
        this.jpegBackendPolicy = (mask & 2048) != 0 ? jpegBackendPolicy : DEFAULT_JPEG_BACKEND_POLICY;
    }

    /**
     * The settings with the given elements in place of the original's: bit i of mask set keeps
     * element i of the original.
     */
    public static ImageSettings copy(ImageSettings original, SourceRegion sourceRegion, boolean cropEnabled, CropInsets cropInsets, OutputSelection outputSelection, double scalePercent, TargetSize targetSize, Rotation rotation, MirrorMode mirror, ColorMode colorMode, int jpegQuality, FrameRate frameRate, JpegBackendPolicy jpegBackendPolicy, int mask) {
        // Passing 4095 sets every constructor bit, so no default is applied; the mask here means
        // the reverse of the constructor's. With mask 0 every argument is taken, nulls included,
        // while ColorModeToggle's 3839 keeps every original except the colour mode.
        return new ImageSettings(4095,
                (mask & 1) != 0 ? original.sourceRegion : sourceRegion,
                (mask & 2) != 0 ? original.cropEnabled : cropEnabled,
                (mask & 4) != 0 ? original.cropInsets : cropInsets,
                (mask & 8) != 0 ? original.outputSelection : outputSelection,
                (mask & 16) != 0 ? original.scalePercent : scalePercent,
                (mask & 32) != 0 ? original.targetSize : targetSize,
                (mask & 64) != 0 ? original.rotation : rotation,
                (mask & 128) != 0 ? original.mirror : mirror,
                (mask & 256) != 0 ? original.colorMode : colorMode,
                (mask & 512) != 0 ? original.jpegQuality : jpegQuality,
                (mask & 1024) != 0 ? original.frameRate : frameRate,
                (mask & 2048) != 0 ? original.jpegBackendPolicy : jpegBackendPolicy);
    }
}
