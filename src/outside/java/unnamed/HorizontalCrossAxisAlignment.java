/*
 * Cross-axis rule that positions an item by delegating to a HorizontalAlign; equality compares the
 * alignment, while the hash uses only its bias.
 */
package unnamed;

public final class HorizontalCrossAxisAlignment extends CrossAxisRule {
    public final HorizontalAlign alignment;

    public HorizontalCrossAxisAlignment(HorizontalAlign alignment) {
        super();
        this.alignment = alignment;
    }

    /**
     * Passes space first and size second to align, the reverse of this method's own parameter
     * order, together with the layout direction.
     */
    @Override
    public final int calculateItemSize(int size, int space, LayoutDir layoutDirection) {
        return this.alignment.align(space, size, layoutDirection);
    }

    @Override
    public final String toString() {
        return "HorizontalCrossAxisAlignment(horizontal=" + this.alignment + ')';
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.alignment.bias);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof HorizontalCrossAxisAlignment)) {
                return false;
            } else {
                HorizontalCrossAxisAlignment that = (HorizontalCrossAxisAlignment) other;
                return Checks.areEqual(this.alignment, that.alignment);
            }
        } else {
            return true;
        }
    }
}
