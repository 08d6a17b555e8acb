/*
 * Two capture choices, with ordinals FullScreen 0 and Window 1 by declaration order.
 */
package unnamed;

/**
 * Which part of the device the image is taken from.
 */
public enum SourceRegion {
    FullScreen,
    Window
}
