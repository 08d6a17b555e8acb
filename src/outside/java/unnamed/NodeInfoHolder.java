/*
 * Wraps a NodeInfo with its parent and with values decoded from the info's flags, and delegates
 * getResult to bounds built from the scope and the info's region.
 */
package unnamed;

import java.util.Objects;

public final class NodeInfoHolder extends NodeBase {
    public final NodeInfo info;
    public final NodeInfoHolder parent;
    public final NodeBounds bounds;
    public final NodeKind kind;
    public final boolean isInline;

    public NodeInfoHolder(NodeInfo info, NodeScope scope, NodeSource source, NodeRegion region, NodeInfoHolder parent) {
        super(scope, source, region);
        // info and scope must be non-null; parent may be null for a root.
        Objects.requireNonNull(info);
        Objects.requireNonNull(scope);
        this.info = info;
        this.parent = parent;
        this.bounds = BoundsFactory.create(scope, info.region);
        NodeKind nodeKind = (NodeKind) NodeFlags.KIND.get(info.flags);
        // Flags that decode to no kind fall back to CLASS.
        this.kind = nodeKind == null ? NodeKind.CLASS : nodeKind;
        this.isInline = NodeFlags.INLINE.get(info.flags);
        NodeFlags.EXTRA.getClass();
    }

    @Override
    public final NodeResult getResult() {
        return this.bounds.getResult();
    }
}
