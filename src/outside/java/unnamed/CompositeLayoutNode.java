/*
 * Keeps one configuration for a layout node and passes it to two delegated children: an effect
 * node taken from the current EffectState, and a scroll handler that receives every setting.
 * onAttach computes the reversal flag, attaches the effect node and creates the scroll handler
 * once. update, a layout-direction change and a new factory local each refresh the shared fields
 * and forward them to that handler. The useLocalEffect flag picks alternate over effect wherever a
 * state is chosen.
 */
package unnamed;

public final class CompositeLayoutNode extends NodeDelegator implements LocalConsumer, ReadyListener {
    public GestureController gesture;
    public EffectFactory last;
    public TaskConfig taskConfig;

    public boolean enabled;

    public boolean useLocalEffect;

    public Operator operator;

    public LayoutOrientation orientation;

    public boolean reversed;
    public EffectState alternate;

    public EffectState effect;

    public ScrollHandlerNode scrollNode;

    public DelegateNode effectNode;

    public ViewSpec viewSpec;

    // Only a horizontal layout in right-to-left direction is not reversed.
    public final boolean shouldReverse() {
        // Before attachment the direction defaults to Ltr, so the result is then always true.
        Direction direction = this.attached ? NodeLookup.requireLayoutNode(this).layoutDirection : Direction.Ltr;
        LayoutOrientation orientation = this.orientation;
        return direction != Direction.Rtl || orientation == LayoutOrientation.Vertical;
    }

    @Override
    public final void onLayoutDirectionChanged() {
        boolean shouldReverse = shouldReverse();
        // Nothing is forwarded when the flag is unchanged.
        if (this.reversed != shouldReverse) {
            this.reversed = shouldReverse;
            // Because the current state and flags are passed back in, update swaps no effect node;
            // it only recomputes reversed and refreshes the scroll handler.
            update(this.effect, this.taskConfig, this.operator, this.orientation, this.gesture, this.viewSpec, this.useLocalEffect, this.enabled);
        }
    }

    @Override
    public final boolean shouldAutoInvalidate() {
        return false;
    }

    @Override
    public final void onObservedReadsChanged() {
        EffectFactory factory = (EffectFactory) LocalReader.currentValueOf(this, EffectLocals.factory);
        if (!ArgumentChecker.areEqual(factory, this.last)) {
            this.last = factory;
            // Clearing the stored node makes attachEffectNode choose a node again instead of
            // re-delegating the old one.
            this.alternate = null;
            DelegateNode node = this.effectNode;
            if (node != null) {
                undelegate(node);
            }
            this.effectNode = null;
            attachEffectNode();
            ScrollHandlerNode handler = this.scrollNode;
            if (handler != null) {
                handler.update(this.useLocalEffect ? this.alternate : this.effect, this.taskConfig, this.operator, this.orientation, this.gesture, this.viewSpec, this.enabled, this.reversed);
            }
        }
    }

    @Override
    public final void onAttach() {
        this.reversed = shouldReverse();
        attachEffectNode();
        // onDetach keeps scrollNode, so a later attach reuses the existing handler.
        if (this.scrollNode == null) {
            ScrollHandlerNode handler = new ScrollHandlerNode(this.useLocalEffect ? this.alternate : this.effect, this.taskConfig, this.operator, this.orientation, this.gesture, this.viewSpec, this.enabled, this.reversed);
            delegate(handler);
            this.scrollNode = handler;
        }
    }

    @Override
    public final void onDetach() {
        // effectNode is kept after undelegating, so the next attach re-delegates the same node.
        DelegateNode node = this.effectNode;
        if (node != null) {
            undelegate(node);
        }
    }

    public final void attachEffectNode() {
        DelegateNode node = this.effectNode;
        if (node == null) {
            if (this.useLocalEffect) {
                ObserverUtils.observeReads(this, new NodeCallback(this, (byte) 4));
            }
            EffectState state = this.useLocalEffect ? this.alternate : this.effect;
            if (state != null) {
                EffectNode candidate = state.node;
                // A candidate that is already attached is not delegated, and effectNode stays
                // null.
                if (!candidate.node.attached) {
                    delegate(candidate);
                    this.effectNode = candidate;
                    return;
                }
            }
        } else if (!node.getNode().attached) {
            delegate(node);
        }
    }

    public final void update(EffectState state, TaskConfig config, Operator operator, LayoutOrientation orientation, GestureController gesture, ViewSpec viewSpec, boolean z, boolean z2) {
        boolean z3;
        this.gesture = gesture;
        this.orientation = orientation;
        boolean z4 = true;
        if (this.useLocalEffect != z) {
            this.useLocalEffect = z;
            z3 = true;
        } else {
            z3 = false;
        }
        if (!ArgumentChecker.areEqual(this.effect, state)) {
            this.effect = state;
        } else {
            z4 = false;
        }
        // The effect node is replaced when the mode toggles, or when effect changes outside local
        // mode; for example, a new effect while useLocalEffect is true keeps the current node.
        if (z3 || (z4 && !z)) {
            DelegateNode node = this.effectNode;
            if (node != null) {
                undelegate(node);
            }
            this.effectNode = null;
            attachEffectNode();
        }
        this.enabled = z2;
        this.taskConfig = config;
        this.operator = operator;
        this.viewSpec = viewSpec;
        // reversed is recomputed on every update because orientation may have just changed.
        boolean shouldReverse = shouldReverse();
        this.reversed = shouldReverse;
        ScrollHandlerNode handler = this.scrollNode;
        if (handler != null) {
            handler.update(this.useLocalEffect ? this.alternate : this.effect, config, operator, orientation, gesture, viewSpec, z2, shouldReverse);
        }
    }
}
