/*
 * Exposes a single LocalKey built in the static initializer from one lambda instance.
 */
package unnamed;

public abstract class SharedDefaults {
    public static final LocalKey defaults;

    static {
        DefaultsLambda colorScheme = new DefaultsLambda((byte) 12);
        defaults = new LocalKey(colorScheme, (byte) 0);
    }
}
