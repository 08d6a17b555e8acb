/*
 * Names the two ways of sizing the output; the values carry no data.
 */
package unnamed;

/**
 * How the output size is chosen: by scalePercent or by targetSize.
 */
public enum OutputSelection {
    Scale,
    TargetSize
}
