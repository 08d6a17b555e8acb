/*
 * Names the two mirror settings, None and Horizontal; the values carry no data.
 */
package unnamed;

/**
 * Whether the image is mirrored.
 */
public enum MirrorMode {
    None,
    Horizontal
}
