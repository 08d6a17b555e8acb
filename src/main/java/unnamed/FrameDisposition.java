/*
 * Two outcomes for a frame: filled or discarded.
 */
package unnamed;

public enum FrameDisposition {
    Filled,
    Discarded
}
