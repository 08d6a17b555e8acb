/*
 * Names four layout passes: measurement and placement, each in a lookahead and a regular form.
 */
package unnamed;

public enum MeasurePass {
    LookaheadMeasurement,
    LookaheadPlacement,
    Measurement,
    Placement
}
