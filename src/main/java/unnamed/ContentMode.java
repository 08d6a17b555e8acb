/*
 * Two fitting choices; AspectFit is declared first, so its ordinal is 0.
 */
package unnamed;

/**
 * How the image is fitted into a target size.
 */
public enum ContentMode {
    AspectFit,
    AspectFill
}
