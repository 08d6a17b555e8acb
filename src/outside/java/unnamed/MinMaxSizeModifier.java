/*
 * A layout modifier that enforces a minimum width and height, converted to pixels with roundToPx,
 * where NaN means no minimum. Intrinsic queries raise the child's own answer up to the minimum.
 * measure changes only zero lower bounds of the incoming constraints, lets the child measure, and
 * then lays out at the child's size.
 */
package unnamed;

public final class MinMaxSizeModifier extends AbstractPainterNode implements LayoutNodeModifier {
    /**
     * NaN turns off the matching minimum. Both fields are mutable and are read again on every
     * call.
     */
    public float minWidth;
    public float minHeight;

    @Override
    public final int minIntrinsicHeight(final IntrinsicScope scope, final MeasurableItem measurable, int n) {
        // The child is asked first, and the minimum can only raise its answer: a child answer of
        // 40 against a minimum that rounds to 48 px gives 48, while 60 stays 60.
        n = measurable.minIntrinsicHeight(n);
        final int minPx;
        if (!Float.isNaN(this.minHeight)) {
            minPx = scope.roundToPx(this.minHeight);
        }
        else {
            minPx = 0;
        }
        if (n < minPx) {
            n = minPx;
        }
        return n;
    }

    @Override
    public final int minIntrinsicWidth(final IntrinsicScope scope, final MeasurableItem measurable, int n) {
        // Uses the same raise-only rule as the height query, applied to minWidth.
        n = measurable.minIntrinsicWidth(n);
        final int minPx;
        if (!Float.isNaN(this.minWidth)) {
            minPx = scope.roundToPx(this.minWidth);
        }
        else {
            minPx = 0;
        }
        if (n < minPx) {
            n = minPx;
        }
        return n;
    }

    @Override
    public final LayoutResult measure(final LayoutScope scope, final MeasurableItem measurable, long n) {
        // A minimum is only applied where the incoming constraints leave it at zero.
        int n2;
        // A minimum is applied only when the incoming minimum width is zero. For example, a
        // minWidth that rounds to 96 px under constraints 0..80 becomes 80, because the value is
        // clamped into the range 0 to max.
        if (!Float.isNaN(this.minWidth) && ConstraintsMath.getMinWidth(n) == 0) {
            final int px = scope.roundToPx(this.minWidth);
            final int maxWidth = ConstraintsMath.getMaxWidth(n);
            if ((n2 = px) < 0) {
                n2 = 0;
            }
            if (n2 > maxWidth) {
                n2 = maxWidth;
            }
        }
        else {
            // A nonzero incoming minimum is kept unchanged, even if it is smaller than minWidth.
            n2 = ConstraintsMath.getMinWidth(n);
        }
        // The maximum bounds always pass through unchanged.
        final int h2 = ConstraintsMath.getMaxWidth(n);
        int n3;
        if (!Float.isNaN(this.minHeight) && ConstraintsMath.getMinHeight(n) == 0) {
            final int px2 = scope.roundToPx(this.minHeight);
            final int maxHeight = ConstraintsMath.getMaxHeight(n);
            if ((n3 = px2) < 0) {
                n3 = 0;
            }
            if (n3 > maxHeight) {
                n3 = maxHeight;
            }
        }
        else {
            // A nonzero incoming minimum height is likewise kept as it is.
            n3 = ConstraintsMath.getMinHeight(n);
        }
        final int maxHeight2 = ConstraintsMath.getMaxHeight(n);
        final PlacedItem d = measurable.measure(ConstraintsFactory.create(n2, h2, n3, maxHeight2));
        // Reports exactly the child's measured size, with an empty map for the extra layout data.
        return scope.layout(d.width, d.height, EmptyMapHolder.INSTANCE, new PlaceAction(d, (byte) 18));
    }

    @Override
    public final int maxIntrinsicWidth(final IntrinsicScope scope, final MeasurableItem measurable, int n) {
        // The maximum intrinsic is also raised to the minimum, so the answer can exceed the
        // child's natural maximum.
        n = measurable.maxIntrinsicWidth(n);
        final int minPx;
        if (!Float.isNaN(this.minWidth)) {
            minPx = scope.roundToPx(this.minWidth);
        }
        else {
            minPx = 0;
        }
        if (n < minPx) {
            n = minPx;
        }
        return n;
    }

    @Override
    public final int maxIntrinsicHeight(final IntrinsicScope scope, final MeasurableItem measurable, int n) {
        n = measurable.maxIntrinsicHeight(n);
        final int minPx;
        if (!Float.isNaN(this.minHeight)) {
            minPx = scope.roundToPx(this.minHeight);
        }
        else {
            minPx = 0;
        }
        if (n < minPx) {
            n = minPx;
        }
        return n;
    }
}
