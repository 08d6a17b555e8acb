/*
 * Enum with two constants, Start and End, declared in that order.
 */
package unnamed;

public enum Boundary {
    Start,
    End
}
