/*
 * Creates one shared Singletons and one shared w00 at class load.
 */
package unnamed;

public final class Singletons {
    public static final Singletons instance = new Singletons();
    public static final w00 helper = new w00();
}
