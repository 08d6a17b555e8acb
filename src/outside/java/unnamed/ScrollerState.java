/*
 * Scroll model whose offset lives in a ScrollerValues held in state, with the drag flag, the fling
 * flag and the maximum scroll kept in observable values. The value -1 marks an unknown maxScroll,
 * cursor or lastSetValue, so cursor queries return -1 until both the cursor and the maximum are
 * known. scrollTo clamps a request into 0..maxScroll and writes the offset only when it changes.
 * isScrolling is true while either flag is set.
 */
package unnamed;

public final class ScrollerState {
    public static final SpringParams DEFAULT_SPRING =
            new SpringParams(0.8F, 380.0F, Float.valueOf(1.0F));
    public static final DecayHolder DEFAULT_DECAY = new DecayHolder((byte) 13);

    public ScreenDensity density;
    public LayoutDir layoutDirection;

    public final UnaryFunction interactionSource;

    public final MutableValue state;

    public final MutableValue isDragging;
    public final MutableValue isFlinging;

    public final MutableIntValue maxScroll;

    public int lastSetValue;

    public final MutableValue animatedValue;

    public final ScrollBridge scrollBridge;

    public final FlingTracker flingBehavior;

    public final ScrollListener scrollListener;

    public ScrollerState(
            ScrollerValues initialState,
            UnaryFunction interactionSource) {

        this.interactionSource = interactionSource;
        this.state = StateFactory.mutable(initialState);
        Boolean inactive = Boolean.FALSE;
        this.isDragging = StateFactory.mutable(inactive);
        this.isFlinging = StateFactory.mutable(inactive);
        this.maxScroll = new MutableIntValue(-1);
        this.lastSetValue = -1;
        this.animatedValue = StateFactory.mutable(DefaultValues.none);

        // the shared empty array is read here, its value is not used
        long[] emptyLongs = LongArrays.empty;
        // These helpers receive this and are built last, after every other field has been
        // assigned.
        this.scrollBridge = new ScrollBridge(this);
        this.flingBehavior = new FlingTracker();
        this.scrollListener = new ScrollListener(this);
    }

    public final ScrollerValues getState() {
        return (ScrollerValues) this.state.getValue();
    }

    public final int getScrollOffset() {
        return this.getState().offset.getIntValue();
    }

    /**
     * Example: with maxScroll 100, a cursor of 150 yields 100 and a cursor of -5 yields 0.
     */
    public final int computeCursorPosition() {
        if (this.maxScroll.getIntValue() == -1 || this.getState().cursor.getIntValue() == -1) {
            return -1;
        }

        return
                RangeOps.coerceIn(
                        this.getState().cursor.getIntValue(), 0, this.maxScroll.getIntValue()
                );
    }

    public final boolean isScrolling() {
        Boolean dragging = (Boolean) this.isDragging.getValue();
        if (!dragging) {
            dragging = (Boolean) this.isFlinging.getValue();
            return dragging;
        }

        return true;
    }

    /**
     * Example: with maxScroll 300, a request of 500 becomes 300; if the offset is already 300,
     * neither the offset nor lastSetValue changes.
     */
    public final void scrollTo(int value) {
        int target = RangeOps.coerceIn(value, 0, this.maxScroll.getIntValue());

        if (target == this.getState().offset.getIntValue()) {

            return;
        } else {
            this.getState().offset.setIntValue(target);
            this.lastSetValue = target;
        }
    }
}
