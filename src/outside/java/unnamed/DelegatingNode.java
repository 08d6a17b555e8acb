/*
 * A BaseNode whose real content is computed lazily by a LazyCell, with every query forwarded to it
 * through getDelegate. withAlignment does not force the delegate. It returns another
 * DelegatingNode over the same owner, so chains of these nodes can build up, and only getLeafNode
 * walks them to the end.
 */
package unnamed;

import java.util.List;

public final class DelegatingNode extends BaseNode {
    public final LazyStorage owner;
    public final ParamState parentScope;
    public final LazyCell delegateCache;

    public DelegatingNode(LazyStorage storage, ParamState paramState) {
        this.owner = storage;
        this.parentScope = paramState;
        this.delegateCache = new LazyCell(storage, paramState);
    }

    @Override
    public final ScopeView getDensityScope() {
        return getDelegate().getDensityScope();
    }

    @Override
    public final List getChildNodes() {
        return getDelegate().getChildNodes();
    }

    @Override
    public final SemanticsData getSemanticsConfig() {
        return getDelegate().getSemanticsConfig();
    }

    @Override
    public final LayoutData getLayoutInfo() {
        return getDelegate().getLayoutInfo();
    }

    @Override
    public final boolean isValidated() {
        return getDelegate().isValidated();
    }

    @Override
    public final BaseNode withAlignment(AlignmentSpec bias) {
        BoundSupplier nextNodeFn = new BoundSupplier(bias, this, (byte) 11);
        return new DelegatingNode(this.owner, nextNodeFn);
    }

    @Override
    public final ElementWrapper getLeafNode() {
        BaseNode next;
        // Follows delegates until one is not a DelegatingNode. The null check and then the cast
        // throw if the chain ends in null or in a node that is not an ElementWrapper.
        for (next = this.getDelegate(); next instanceof DelegatingNode; next = ((DelegatingNode) next).getDelegate()) {
        }
        next.getClass();
        return (ElementWrapper) next;
    }

    public final BaseNode getDelegate() {
        return (BaseNode) this.delegateCache.invoke();
    }

    @Override
    public final String toString() {
        LazyCellBase cell = this.delegateCache;
        // Returns a placeholder while the cell is unfilled or mid-computation, so printing never
        // calls getDelegate in those states.
        if (cell.state == ComputeState.NOT_COMPUTED || cell.state == ComputeState.COMPUTING) {
            return "<Not computed yet>";
        }
        return this.getDelegate().toString();
    }
}
