/*
 * A modifier node that holds clipping, elevation and value-provider settings. When it becomes
 * ready, and again whenever observed reads change, it runs a new kind-0 NodeTask through
 * NodeObservation.observeReads so that those reads are tracked again.
 */
package unnamed;

public final class ClippedScrollNode extends NodeBase implements LocalConsumerNode, ReadyListener {
    public final FlowSource modifierParams;
    public final float elevation;
    public final boolean clipToBounds;
    public final ValueProvider valueProvider;
    public final boolean active;
    public final boolean secondaryEnabled;
    public final boolean visible;
    public final boolean isCushionElevated;
    public EmptyStateHolder layoutNode;
    public final ValueProvider ownValueProvider;
    public final NodeTask disposed;
    /**
     * The helper fields are not set by the constructor and start out null.
     */
    public DrawHelper drawHelper;
    public InputHelper inputHelper;
    public SemanticsHelper semanticsHelper;
    public MeasureHelper measureHelper;

    @Override
    public final void onReady() {
        // Does the same work as onReadsChanged; each call creates a new task rather than reusing
        // one.
        NodeObservation.observeReads(this, new NodeTask(this, (byte) 0));
    }

    // Re-runs the observed block whenever the values it read have changed.
    @Override
    public final void onReadsChanged() {
        NodeObservation.observeReads(this, new NodeTask(this, (byte) 0));
    }

    /**
     * The themeValues argument is accepted but not stored in any field.
     */
    public ClippedScrollNode(final FlowSource modifierParams, final boolean clipToBounds, final float elevation, final ValueProvider valueProvider, final ThemeValues themeValues, final boolean secondaryEnabled) {
        super();
        this.modifierParams = modifierParams;
        this.clipToBounds = clipToBounds;
        this.elevation = elevation;
        this.valueProvider = valueProvider;
        // active, visible and isCushionElevated are fixed to true for every instance; only
        // clipToBounds, elevation and secondaryEnabled come from the caller.
        this.active = true;
        this.secondaryEnabled = secondaryEnabled;
        this.visible = true;
        this.isCushionElevated = true;
        this.ownValueProvider = new ValueProvider(this);
        new NodeObserver(this);
        new NodeObserver(this);
        // A kind-1 task is created once and kept, unlike the kind-0 tasks that are created for
        // each observation.
        this.disposed = new NodeTask(this, (byte) 1);
    }
}
