/*
 * Immutable holder for one EncodedFrameSlot, kept as a parent reference.
 */
package unnamed;

public final class ParentHolder {
    public final EncodedFrameSlot parent;

    public ParentHolder(EncodedFrameSlot parent) {
        this.parent = parent;
    }
}
