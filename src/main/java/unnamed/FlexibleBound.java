/*
 * Three bound modes: inflexible, or flexible at the upper or the lower end.
 */
package unnamed;

public enum FlexibleBound {
    INFLEXIBLE,
    FLEXIBLE_UPPER_BOUND,
    FLEXIBLE_LOWER_BOUND
}
