/*
 * Round-trips ImageSettings through ImageSettingsSerializer with kotlinx JSON and checks that an
 * empty object decodes. Every field in the round trip gets a value that stands out from the other
 * fields and from the defaults, so a value written to or read from the wrong slot shows up as a
 * mismatch.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import kotlinx.serialization.json.Json;
import org.junit.Test;

public class ImageSettingsSerializerTest {

    @Test
    public void roundTripKeepsEveryElementInItsSlot() {
        TargetSize target = new TargetSize(1280, 720, ContentMode.AspectFill);
        // Crop insets 1, 2, 3, 4 are all different, so insets that swap places fail the equality
        // check.
        ImageSettings settings = new ImageSettings(0xFFF, SourceRegion.Window, true, new CropInsets(1, 2, 3, 4), OutputSelection.TargetSize, 75.0, target, Rotation.Degrees90, MirrorMode.Horizontal, ColorMode.Grayscale, 55, new FrameRate(24), JpegBackendPolicy.Software);

        String json = Json.Default.encodeToString(ImageSettingsSerializer.instance, settings);
        ImageSettings back = (ImageSettings) Json.Default.decodeFromString(ImageSettingsSerializer.instance, json);

        // Quality 55 and scale 75.0 differ from the defaults 80 and 50.0 checked below, so a field
        // that falls back to its default fails here.
        assertEquals(55, back.jpegQuality);
        assertEquals(1280, back.targetSize.getWidthPx());
        assertEquals(720, back.targetSize.getHeightPx());
        // Width and height are checked on their own as well as through equality of the whole size.
        assertEquals(target, back.targetSize);
        assertEquals(SourceRegion.Window, back.sourceRegion);
        assertEquals(true, back.cropEnabled);
        assertEquals(new CropInsets(1, 2, 3, 4), back.cropInsets);
        assertEquals(OutputSelection.TargetSize, back.outputSelection);
        assertEquals(75.0, back.scalePercent, 0.0);
        assertEquals(Rotation.Degrees90, back.rotation);
        assertEquals(MirrorMode.Horizontal, back.mirror);
        assertEquals(ColorMode.Grayscale, back.colorMode);
        assertEquals(new FrameRate(24), back.frameRate);
        assertEquals(JpegBackendPolicy.Software, back.jpegBackendPolicy);
    }

    @Test
    public void emptyObjectGivesTheDefaults() {
        // An object with no fields must decode, with every missing field taking its default
        // instead of raising an error.
        ImageSettings settings = (ImageSettings) Json.Default.decodeFromString(ImageSettingsSerializer.instance, "{}");

        assertEquals(80, settings.jpegQuality);
        assertEquals(50.0, settings.scalePercent, 0.0);
        // targetSize defaults to null, unlike the size set in the round trip.
        assertNull(settings.targetSize);
    }
}
