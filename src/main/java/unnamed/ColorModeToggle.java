/*
 * Maps one ImageSettings to a new one whose colour mode is flipped, copying every other element
 * from its input, which is left as it was.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The image group's grayscale update: the image settings with the colour mode toggled, the rest
 * kept. DispatchFunction's case 19 is this lambda.
 */
public final class ColorModeToggle implements Function1 {
    public final byte selector;

    public ColorModeToggle(byte selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object obj) {
        ImageSettings config = (ImageSettings) obj;
        ColorMode colorMode = config.colorMode;
        ColorMode colorMode2 = ColorMode.Grayscale;
        // Toggles between Grayscale and Color; any mode other than Grayscale becomes
        // Grayscale.
        ColorMode colorMode3 = colorMode == colorMode2 ? ColorMode.Color : colorMode2;
        // Mask 3839 is 4095 minus 256, so every bit but the colour mode's is set: the copy keeps
        // eleven original elements, and the nulls and zeros passed for them are not used.
        return ImageSettings.copy(config, null, false, null, null, 0.0d, null, null, null, colorMode3, 0, null, null, 3839);
    }
}
