/*
 * Immutable tab indicator identified by a class key, a shape and a selected flag, with its own
 * empty observable state and no items. withSelected returns the same instance when the flag is
 * unchanged, otherwise a new one. equals and hashCode use key, shape and selected only.
 */
package unnamed;

import java.util.List;

public final class TabIndicatorState extends IndicatorBase implements TabIndicator {
    public final KClass key;
    public final TabShape shape;
    public final boolean selected;
    public final ObservableState state;

    public TabIndicatorState(KClass cls, TabShape tabShape, boolean selected) {
        super(Indicators.DEFAULT);
        this.key = cls;
        this.shape = tabShape;
        this.selected = selected;
        // Each instance gets its own state starting from the empty collection; it takes no part in
        // equality.
        this.state = new ObservableState(EmptyCollections.EMPTY);
    }

    @Override
    public final IndicatorBase withSelected(boolean selected) {
        if (selected == this.selected) {
            return this;
        }
        return new TabIndicatorState(this.key, this.shape, selected);
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof TabIndicatorState) {
            TabIndicatorState tabIndicatorState = (TabIndicatorState) other;
            // Shape is compared with == while key goes through ArgumentChecker.areEqual.
            if (ArgumentChecker.areEqual(this.key, tabIndicatorState.key) && this.shape == tabIndicatorState.shape && this.selected == tabIndicatorState.selected) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final ValueSource getState() {
        return this.state;
    }

    @Override
    public final int hashCode() {
        KClass cls = this.key;
        // Computed as (keyHash*31 + shapeHash)*31 + selectedHash, using 0 for a null key; key hash
        // 1, shape hash 2 and selected true (1231) give 2254.
        return Boolean.hashCode(this.selected) + ((this.shape.hashCode() + ((cls != null ? cls.hashCode() : 0) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // Prints only the shape, so instances that differ in key or selection print alike.
        return this.shape.toString();
    }

    @Override
    public final List getItems() {
        return EmptyCollections.EMPTY;
    }

    @Override
    public final boolean isSelected() {
        return this.selected;
    }

    @Override
    public final DescriptorInfo getDescriptorInfo() {
        return null;
    }
}
