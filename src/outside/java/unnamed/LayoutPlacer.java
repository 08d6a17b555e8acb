/*
 * Places a scrolling layout's content within a placement scope. It first lets the layout node
 * place its own parts at offset, using the placeable's width for kind 0 and its height for any
 * other kind, along with the measured size and layout direction. It then places the placeable
 * shifted back by the scroll offset, horizontally for kind 0 and vertically otherwise.
 */
package unnamed;

public final class LayoutPlacer implements Function1 {
    public final byte kind;
    public final LayoutNode node;
    public final int offset;
    public final Placeable placeable;
    public final MeasureContext provider;

    @Override
    public final Object invoke(Object value) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        LayoutDirectionProvider directionProvider = this.provider;
        Placeable widget = this.placeable;
        switch (kind) {
            case 0:
                PlacementScope placementScope = (PlacementScope) value;
                int width = widget.width;
                LayoutNode layoutNode = this.node;
                long size = layoutNode.coordinator.measure().size;
                Direction layoutDirection = directionProvider.getLayoutDirection();
                layoutNode.placeAt(placementScope, this.offset, width, size, layoutDirection);
                // Negating the scroll offset moves content opposite to the scroll; an offset of 40
                // places the placeable at x = -40.
                PlacementScope.place(placementScope, widget, -layoutNode.layout.scrollState.getOffset(), 0);
                return unit;
            default:
                PlacementScope placementScope2 = (PlacementScope) value;
                int height = widget.height;
                LayoutNode layoutNode2 = this.node;
                long size2 = layoutNode2.coordinator.measure().size;
                Direction layoutDirection2 = directionProvider.getLayoutDirection();
                layoutNode2.placeAt(placementScope2, this.offset, height, size2, layoutDirection2);
                // Same as kind 0 but along the vertical axis, so an offset of 40 places the
                // placeable at y = -40.
                PlacementScope.place(placementScope2, widget, 0, -layoutNode2.layout.scrollState.getOffset());
                return unit;
        }
    }

    public LayoutPlacer(LayoutNode node, int i, Placeable widget, MeasureContext provider, byte b) {
        this.kind = b;
        this.node = node;
        this.offset = i;
        this.placeable = widget;
        this.provider = provider;
    }
}
