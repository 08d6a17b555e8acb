/*
 * Names the two axes, width and height, as distinct constants.
 */
package unnamed;

public enum Dimension {
    Width, Height;
    Dimension() {
    }
}
