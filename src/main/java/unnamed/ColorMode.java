/*
 * Two modes; Color is declared first and is the default colour mode of ImageSettings.
 */
package unnamed;

/**
 * Colours of the image.
 */
public enum ColorMode {
    Color,
    Grayscale
}
