/*
 * Adapts a LayerDelegate to LayoutCoordinates by sending each query to the delegate's layoutNode
 * and correcting for the shift that getOffset computes. Conversions into local space
 * (screenToLocal, rootToLocal) subtract that offset after the layout node converts. Conversions
 * out of it (localToWindow, localToRoot) add the offset first, so the two directions mirror each
 * other. localPositionOf handles three cases: a non-wrapper ancestor, a wrapper sharing a
 * coordinator-bearing common ancestor, and a wrapper that does not. Attachment is read from the
 * layout node's status.
 */
package unnamed;

public final class LayoutCoordinatesWrapper implements LayoutCoordinates {
    public final LayerDelegate node;

    @Override
    public long getPosition() {
        LayerDelegate node = this.node;
        return (node.y & 0xFFFFFFFFL) | ((long) node.x << 32);
    }

    @Override
    public long screenToLocal(long screenPosition) {
        LayerDelegate node = this.node;
        long localPosition = node.layoutNode.screenToLocal(screenPosition);
        return PackedOffset.minusOffset(localPosition, getOffset());
    }

    @Override
    public boolean isAttached() {
        return this.node.layoutNode.getStatus().attached;
    }

    /**
     * Computes the shift between this wrapper's space and its layout node's space. It takes the
     * origin as seen from the outermost delegate's wrappedBy, minus where this layout node sits
     * within the outermost delegate's layout node. Nothing caches the result, so each conversion
     * recomputes it.
     */
    public final long getOffset() {
        LayerDelegate wrapper = this.node;
        LayerDelegate root = NodeUtils.outermost(wrapper);
        long wrapperPos = localPositionOf(root.wrappedBy, 0);
        LayoutLayer rootNode = root.layoutNode;
        LayoutLayer wrapperNode = this.node.layoutNode;
        long wrapperInRoot = wrapperNode.localPositionOf(rootNode, 0);
        return PackedOffset.minusOffset(wrapperPos, wrapperInRoot);
    }

    @Override
    public long rootToLocal(long rootPosition) {
        LayerDelegate node = this.node;
        long localPosition = node.layoutNode.rootToLocal(rootPosition);
        return PackedOffset.minusOffset(localPosition, getOffset());
    }

    @Override
    public long localToWindow(long localPosition) {
        LayerDelegate node = this.node;
        return node.layoutNode.localToWindow(PackedOffset.plusOffset(localPosition, getOffset()));
    }

    @Override
    public long localToRoot(long localPosition) {
        LayerDelegate node = this.node;
        long pointInRoot = PackedOffset.plusOffset(localPosition, getOffset());
        return node.layoutNode.localToRoot(pointInRoot);
    }

    @Override
    public LayoutCoordinates getParent() {
        LayerDelegate node = this.node;
        // A detached node fails through Checks.fail before the modifier chain is read.
        boolean attached = isAttached();
        if (!attached) {
            Checks.fail("LayoutCoordinate operations are only valid when isAttached is true");
        }
        LayoutLayer layoutNode = node.layoutNode;
        // The parent comes from the layer that follows the head of the host's modifier chain. Null
        // is returned when that layer or its coordinator is missing.
        LayoutLayer parentNode = ((LayoutLayer) layoutNode.host.modifierChain.head).next;
        if (parentNode != null) {
            LayerDelegate parentNodeCoordinator = parentNode.getCoordinator();
            if (parentNodeCoordinator != null) {
                return parentNodeCoordinator.wrappedBy;
            }
        }
        return null;
    }

    @Override
    public long positionIn(LayoutCoordinates ancestor, long offset) {
        return localPositionOf(ancestor, offset);
    }

    @Override
    public long localFromParent(long position) {
        LayerDelegate node = this.node;
        long rootInLocal = node.layoutNode.localFromParent(position);
        return PackedOffset.plusOffset(rootInLocal, getOffset());
    }

    @Override
    public void transformMatrix(float[] matrix) {
        node.layoutNode.transformMatrix(matrix);
    }

    @Override
    public long localPositionOf(LayoutCoordinates ancestor, long point) {
        // For a non-wrapper ancestor, the point is first mapped into root.wrappedBy with this same
        // method, and then root.offset is removed.
        boolean ancestorIsWrapper = ancestor instanceof LayoutCoordinatesWrapper;
        if (!ancestorIsWrapper) {
            LayerDelegate root = NodeUtils.outermost(this.node);
            LayoutLayer rootNode = root.layoutNode;

            long wrapperPos = localPositionOf(root.wrappedBy, point);
            long rootOffset = root.offset;
            long localPosition = PackedOffset.minusOffset(wrapperPos,
                    (long) Float.floatToRawIntBits((int) (rootOffset >> 32)) << 32
                    | Float.floatToRawIntBits((int) (rootOffset & 0xFFFFFFFFL)) & 0xFFFFFFFFL);

            // Attachment of the outermost layout node is checked only after the local position is
            // computed, and before prepare is called.
            boolean attached = rootNode.getStatus().attached;
            if (!attached) {
                Checks.fail("LayoutCoordinate operations are only valid when isAttached is true");
            }

            rootNode.prepare();
            LayoutLayer intermediate = rootNode.next;
            // The search starts from the layer after the root node when there is one, and from the
            // root node itself otherwise. That layer's result for point 0 is added to the local
            // position.
            LayoutLayer searchStart = intermediate != null ? intermediate : rootNode;

            long rootInAnother = searchStart.localPositionOf(ancestor, 0);
            return PackedOffset.plusOffset(localPosition, rootInAnother);
        }

        // For a wrapper ancestor, the other wrapper's layout node is prepared before findAncestor
        // looks for the layout node shared with this one.
        LayerDelegate other = ((LayoutCoordinatesWrapper) ancestor).node;
        LayoutLayer otherRootLayoutNode = other.layoutNode;

        otherRootLayoutNode.prepare();
        LayoutLayer commonAncestorNode = this.node.layoutNode.findAncestor(otherRootLayoutNode);
        LayerDelegate commonAncestor = commonAncestorNode.getCoordinator();

        // When the common ancestor has a coordinator, the point goes through the other node's
        // transform to that ancestor. It is then combined with this node's transform to the same
        // ancestor.
        if (commonAncestor != null) {
            long point2 = Utils.asVector(point);
            long ancestorToOther = other.toAncestor(commonAncestor, false);
            long localToAncestor = Transforms.apply(ancestorToOther, point2);
            long ancestorToLocal = this.node.toAncestor(commonAncestor, false);

            long combined = Transforms.combine(localToAncestor, ancestorToLocal);
            int x = Float.floatToRawIntBits((int) (combined >> 32));
            int y = Float.floatToRawIntBits((int) (combined & 0xFFFFFFFFL));
            long result = (((long) x) << 32) | ((long) y) & 0xFFFFFFFFL;
            return result;
        }

        // Without a coordinator, each side is taken to its outermost delegate. The other side's
        // transform is applied to its offset and then to the point, and this side's transform is
        // applied to its own offset. The combined point is then mapped through the layers that
        // follow each outermost layout node.
        LayerDelegate otherOuter = NodeUtils.outermost(other);
        long point3 = Utils.asVector(point);
        long otherToOuter = other.toAncestor(otherOuter, false);
        long outerToLocal = otherOuter.offset;
        long localToOuter = Transforms.apply(otherToOuter, outerToLocal);

        long localToOuterResult = Transforms.apply(localToOuter, point3);

        LayerDelegate selfOuter = NodeUtils.outermost(this.node);
        long selfUnique = this.node.toAncestor(selfOuter, false);
        long selfOffset = selfOuter.offset;
        long selfPlusOffset = Transforms.apply(selfUnique, selfOffset);

        long commonAncestorPosition = Transforms.combine(localToOuterResult, selfPlusOffset);

        int x = Float.floatToRawIntBits((int) (commonAncestorPosition >> 32));
        int y = Float.floatToRawIntBits((int) (commonAncestorPosition & 0xFFFFFFFFL));
        long resultPoint = (((long) x) << 32) | ((long) y) & 0xFFFFFFFFL;

        LayoutLayer selfLayoutNode = selfOuter.layoutNode;
        LayoutLayer layoutNode1 = selfLayoutNode.next;
        LayoutLayer transformFromNode = layoutNode1;
        // These getClass calls throw NullPointerException when either following layer is missing,
        // before localPositionOf is called.
        layoutNode1.getClass();

        LayoutLayer otherLayoutNode = otherOuter.layoutNode;
        LayoutLayer layoutNode2 = otherLayoutNode.next;
        LayoutLayer otherNode = layoutNode2;
        layoutNode2.getClass();

        return transformFromNode.localPositionOf(otherNode, resultPoint);
    }

    @Override
    public void transformMatrixFrom(LayoutCoordinates sourceCoordinates, float[] matrix) {
        LayerDelegate node = this.node;
        node.layoutNode.transformMatrixFrom(sourceCoordinates, matrix);
    }

    @Override
    public Rect clipBounds(LayoutCoordinates sourceCoordinates, boolean clipBounds) {
        LayerDelegate node = this.node;
        return node.layoutNode.clipBounds(sourceCoordinates, clipBounds);
    }

    public LayoutCoordinatesWrapper(LayerDelegate node) {
        this.node = node;
    }
}
