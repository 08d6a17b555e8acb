/*
 * Holds a decoded target size: a pixel width and height plus a ContentMode. Width and height are
 * stored as given. The contentMode element is optional, so the constructor needs the serializer's
 * seen-fields mask.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.EnumsKt;

/**
 * The saved form of a TargetSize, written by SavedTargetSizeSerializer.
 */
public final class SavedTargetSize {
    // Slot 2 is contentMode; the int elements need none.
    public static final Lazy[] LAZY_SERIALIZERS = {null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> EnumsKt.createSimpleEnumSerializer("io.screenstream.mjpeg.settings.ImageSettings.ContentMode", ContentMode.values()))};

    public final int widthPx;
    public final int heightPx;
    public final ContentMode contentMode;

    /**
     * Bit i of mask is set when element i was read; contentMode defaults to AspectFit.
     */
    public SavedTargetSize(int mask, int widthPx, int heightPx, ContentMode contentMode) {
        this.widthPx = widthPx;
        this.heightPx = heightPx;
        // Mask 3 (width and height only) gives AspectFit; mask 7 keeps the decoded mode.
        this.contentMode = (mask & 4) != 0 ? contentMode : ContentMode.AspectFit;
    }
}
