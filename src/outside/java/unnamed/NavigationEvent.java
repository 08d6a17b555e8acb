/*
 * Immutable value holding a swipe edge, progress, touch position and frame time, with equality,
 * hashing and text built from all five fields.
 */
package unnamed;

public final class NavigationEvent {
    public final int swipeEdge;
    public final float progress;
    public final float touchX;
    public final float touchY;
    public final long frameTimeMillis;

    public NavigationEvent(int swipeEdge, float progress, float touchX, float touchY, long frameTimeMillis) {
        this.swipeEdge = swipeEdge;
        this.progress = progress;
        this.touchX = touchX;
        this.touchY = touchY;
        this.frameTimeMillis = frameTimeMillis;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Requires exactly this class; objects of any other type are never equal.
        if (other == null || NavigationEvent.class != other.getClass()) {
            return false;
        }
        NavigationEvent navigationEvent = (NavigationEvent) other;
        // Floats are compared with !=, so a field holding NaN makes two distinct instances
        // unequal.
        if (this.touchX != navigationEvent.touchX) {
            return false;
        }
        if (this.touchY != navigationEvent.touchY) {
            return false;
        }
        if (this.progress != navigationEvent.progress) {
            return false;
        }
        if (this.swipeEdge != navigationEvent.swipeEdge) {
            return false;
        }
        return this.frameTimeMillis == navigationEvent.frameTimeMillis;
    }

    @Override
    public final int hashCode() {
        int hash = Float.hashCode(this.touchX);
        // Folds touchX, touchY, progress and swipeEdge, in that order, through the mix helpers,
        // each given 31, then adds the hash of frameTimeMillis.
        return Long.hashCode(this.frameTimeMillis) + IntHash.mix(this.swipeEdge, FloatHash.mix(this.progress, FloatHash.mix(this.touchY, hash * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        // Lists the touch position first, unlike the constructor's order.
        return "NavigationEvent(touchX=" + this.touchX + ", touchY=" + this.touchY + ", progress=" + this.progress + ", swipeEdge=" + this.swipeEdge + ", frameTimeMillis=" + this.frameTimeMillis + ')';
    }
}
