/*
 * Holds one static ProviderHolder, built at class load with byte 28.
 */
package unnamed;

public final class SharedInstances {
    public static final ProviderHolder defaultSpec = new ProviderHolder((byte) 28);
}
