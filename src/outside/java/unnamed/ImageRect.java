/*
 * An immutable pixel rectangle. Its constructor rejects negative left or top edges and empty or
 * inverted extents, and equality is by value over all four edges.
 */
package unnamed;

public final class ImageRect {
    public final int leftPx;
    public final int topPx;
    public final int rightPx;
    public final int bottomPx;

    public ImageRect(int leftPx, int topPx, int rightPx, int bottomPx) {
        this.leftPx = leftPx;
        this.topPx = topPx;
        this.rightPx = rightPx;
        this.bottomPx = bottomPx;

        // The checks run in the order left, top, width, height and stop at the first failure. For
        // example, (0, 0, 10, 10) passes, while (5, 0, 5, 8) fails the right-edge check because a
        // zero width is rejected.
        if (leftPx < 0) {
            ConfigurationApi.throwIllegalArgument("leftPx must be non-negative");
            throw null;
        }
        if (topPx < 0) {
            ConfigurationApi.throwIllegalArgument("topPx must be non-negative");
            throw null;
        }
        if (rightPx <= leftPx) {
            ConfigurationApi.throwIllegalArgument("rightPx must be greater than leftPx");
            throw null;
        }
        if (bottomPx <= topPx) {
            ConfigurationApi.throwIllegalArgument("bottomPx must be greater than topPx");
            throw null;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImageRect)) {
            return false;
        }
        ImageRect that = (ImageRect) other;
        int thatLeftPx = that.leftPx;
        if (this.leftPx != thatLeftPx) {
            return false;
        }
        if (this.topPx != that.topPx) {
            return false;
        }
        if (this.rightPx != that.rightPx) {
            return false;
        }
        return this.bottomPx == that.bottomPx;
    }

    @Override
    public final int hashCode() {
        // The hash starts from leftPx's hash times 31 and folds in topPx and rightPx through
        // Hashing.combine with 31. It adds bottomPx's hash last, so equal rects give equal hashes.
        int hash = Integer.hashCode(this.leftPx) * 31;
        hash = Hashing.combine(this.topPx, hash, 31);
        hash = Hashing.combine(this.rightPx, hash, 31);
        return Integer.hashCode(this.bottomPx) + hash;
    }

    @Override
    public final String toString() {
        return "ImageRect("
            + "leftPx=" + this.leftPx
            + ", topPx=" + this.topPx
            + ", rightPx=" + this.rightPx
            + ", bottomPx=" + this.bottomPx
            + ")";
    }
}
