/*
 * An immutable grouping of three configuration objects. Only the first is checked for null at
 * construction; the other two are stored as given.
 */
package unnamed;

public final class ConfigBundle {
    public final ApplicationHost leakCanaryConfig;
    public final ServerConfig serverConfig;
    public final SetupConfig setupConfig;

    public ConfigBundle(final ApplicationHost leakCanaryConfig, final ServerConfig serverConfig, final SetupConfig setupConfig) {
        // Fails with NullPointerException before anything is assigned.
        leakCanaryConfig.getClass();
        this.leakCanaryConfig = leakCanaryConfig;
        this.serverConfig = serverConfig;
        this.setupConfig = setupConfig;
    }
}
