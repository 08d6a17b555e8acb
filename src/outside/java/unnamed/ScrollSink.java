/*
 * Adapts progress and scroll callbacks to a scroller. onProgress turns a value into a delta
 * through the scroller's function and scrolls from the last set position. onScroll reports how far
 * the offset actually moved.
 */
package unnamed;

public final class ScrollSink implements ProgressListener, Sink {
    public final ScrollerState scrollerState;

    public ScrollSink(ScrollerState scrollerState) {
        this.scrollerState = scrollerState;
    }

    @Override
    public final void onProgress(float fraction) {
        ScrollerState scrollState = scrollerState.scrollListener.scroller;
        float delta = ((Number) scrollState.interactionSource.invoke(Float.valueOf(fraction))).floatValue();
        int current = scrollState.lastSetValue;
        // -1 means no position has been set yet, so nothing scrolls.
        if (current == -1) return;
        // The cast truncates toward zero: a current value of 10 and a delta of 2.7 give 12.
        scrollState.scrollTo((int) (current + delta));
    }

    @Override
    public final float onScroll(float delta) {
        int prevOffset = scrollerState.getScrollOffset();
        onProgress(delta);
        // Returns the change actually applied, which can differ from the requested delta.
        return scrollerState.getScrollOffset() - prevOffset;
    }
}
