/*
 * Holds one static LocalKey, created once when the class is initialized.
 */
package unnamed;

public abstract class ConfigDefaults {
    public static final LocalKey defaults;

    static {
        FactoryLambda settings = new FactoryLambda((byte) 17);
        defaults = new LocalKey(settings, (byte) 0);
    }
}
