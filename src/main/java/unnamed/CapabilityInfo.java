/*
 * Keeps only the interface type of a network's capabilities.
 */
package unnamed;

/**
 * What the network monitor keeps of a network's capabilities: its interface type, null for a
 * transport that the saved filter has no name for.
 */
public final class CapabilityInfo {
    public final InterfaceType interfaceType;

    public CapabilityInfo(InterfaceType interfaceType) {
        this.interfaceType = interfaceType;
    }
}
