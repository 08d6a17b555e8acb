/*
 * Holds the state of one swipe-driven element: observable current and pending flags, a LayerState
 * with paired enable flags and values for alpha, scale, size and color, and plain fields for
 * color, position, scale, size, zoom and motion. setCurrent updates the pending flag from changes
 * in the current flag, and createdAt is taken from Ticks.now() when the object is built.
 */
package unnamed;

public final class SwipeState {
    public final long createdAt;
    public final StateCell currentState;
    public final LayerState flags;
    public final StateCell pendingState;

    public SwipeState() {
        // Every flag cell starts false, the alpha and scale cells start at 1, and the size and
        // color cells start at their DEFAULT values.
        Boolean valueOf = Boolean.FALSE;
        StateCell current = StateFactory.create(valueOf);
        this.currentState = current;
        StateCell pending = StateFactory.create(valueOf);
        this.pendingState = pending;
        LayerState layerState = new LayerState();
        layerState.alphaEnabled = StateFactory.create(valueOf);
        layerState.alpha = new FloatCell(1.0f);
        layerState.scaleEnabled = StateFactory.create(valueOf);
        layerState.scale = new FloatCell(1.0f);
        layerState.sizeEnabled = StateFactory.create(valueOf);
        layerState.size = StateFactory.create(new PackedSize(PackedSize.DEFAULT));
        layerState.colorEnabled = StateFactory.create(valueOf);
        layerState.color = StateFactory.create(new PackedColor(PackedColor.DEFAULT));
        this.flags = layerState;
        this.createdAt = Ticks.now();
        // The plain fields are declared below but set here; motion is not set and stays null.
        this.color = PackedColor.DEFAULT;
        this.scale = 1.0f;
        this.zoom = 1.0f;
        this.size = PackedSize.DEFAULT;
        this.position = 0;
    }

    public long color;
    public long position;
    public float scale;
    public long size;
    public MotionState motion;
    public float zoom;

    public final boolean isPending() {
        return ((Boolean) this.pendingState.getValue()).booleanValue();
    }

    public final boolean isCurrent() {
        return ((Boolean) this.currentState.getValue()).booleanValue();
    }

    public final void setCurrent(boolean z) {
        // Pending is set to true only when current goes from true to false, and it is cleared
        // whenever z is true. Setting false while current is already false leaves pending as it
        // was.
        if (((Boolean) this.currentState.getValue()).booleanValue() && !z) {
            this.pendingState.setValue(Boolean.TRUE);
        } else if (z) {
            this.pendingState.setValue(Boolean.FALSE);
        }
        // Pending is updated before current is written, because the check above has to read the
        // old value of current.
        this.currentState.setValue(Boolean.valueOf(z));
    }
}
