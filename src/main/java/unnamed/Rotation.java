/*
 * Each constant's ordinal times 90 equals the degrees in its name.
 */
package unnamed;

/**
 * Clockwise rotation of the image.
 */
public enum Rotation {
    Degrees0,
    Degrees90,
    Degrees180,
    Degrees270
}
