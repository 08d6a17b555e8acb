/*
 * Holds scroll target fields. getAdjacentIndex returns the index after the last visible item when
 * z is true and the index before the first otherwise; e.g. with items 3 to 7 visible it gives 8 or
 * 2.
 */
package unnamed;

public final class ScrollTarget {
    public ScrollAnchor range;
    public boolean isReversed;
    public int index;
    public int count;
    public float fraction;

    public static int getAdjacentIndex(LazyLayoutSnapshot lazyLayoutInfo, boolean z) {
        if (z) {
            return ((ItemInfo) ListUtils.last(lazyLayoutInfo.visibleItems)).index + 1;
        }
        return ((ItemInfo) ListUtils.first(lazyLayoutInfo.visibleItems)).index - 1;
    }
}
