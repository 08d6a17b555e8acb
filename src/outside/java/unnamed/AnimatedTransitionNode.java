/*
 * Layout modifier node that animates a child through enter and exit. In a lookahead pass it only
 * measures the child and records its packed size. In the main pass, when the enabled provider
 * returns true, it runs the deferred animations from its AnimationLookup and from its own fields,
 * clamps the animated size to the constraints and places the child through a PlaceWithAnimation
 * callback. The recorded lookahead size is the target for the size, offset and
 * alphaAnimation-driven animations. The constructor and onReset set it back to the sentinel. When
 * the provider returns false, the child is placed at its measured size.
 */
package unnamed;

public final class AnimatedTransitionNode extends NodeBase implements LayoutNodeModifier {
    public AlignmentSpec cachedPath;
    public final SpecProvider enterProvider;
    public Producer enabledProvider;
    public DeferredAnimation alphaAnimation;
    public final SpecProvider exitProvider;
    public AnimationLookup lookupData;
    public DeferredAnimation offsetAnimation;
    public DeferredAnimation sizeAnimation;
    /**
     * Packed size from the last lookahead measure, with width in the high 32 bits and height in
     * the low 32. It holds the sentinel until a lookahead pass runs.
     */
    public long lastSize;
    public TransitionState transition;
    public ExitSpec slideOut;
    public EnterSpec slideIn;
    public ScaleData scaleData;

    @Override
    public final void onPlaced(LayoutCoordinatesRef coordinates) {
    }

    @Override
    public final LayoutResult measure(MeasureContext scope, MeasurableNode measurable, long constraints) {
        // While the transition's current and target states match, no alignment is needed and the
        // cache is cleared. While they differ, the alignment is resolved once and reused until
        // they match again.
        if (this.transition.currentState.getValue() == this.transition.targetState.getValue()) {
            this.cachedPath = null;
        } else if (this.cachedPath == null) {
            AlignmentSpec alignment = resolvePath();
            // Falls back to the shared default alignment when neither the enter spec nor the exit
            // spec carries a size change.
            this.cachedPath = alignment == null ? SharedConstants.DEFAULT_ALIGNMENT : alignment;
        }
        boolean lookahead = scope.isLookahead();
        EmptyMaps alignmentLines = EmptyMaps.EMPTY_MAP;
        if (lookahead) {
            PlacedItem placeable = measurable.measure(constraints);
            // width in the high 32 bits, height in the low 32 bits
            long size = (long) placeable.width << 32 | placeable.height & 0xffffffffL;
            this.lastSize = size;
            return scope.layout((int) (size >> 32), (int) (size & 0xffffffffL), alignmentLines, new PlaceCallback(placeable, (byte) 1));
        }
        // The provider is called on every main-pass measure. When it returns false, all of the
        // animation work below is skipped.
        if ((Boolean) this.enabledProvider.invoke()) {
            AnimationLookup lookup = this.lookupData;
            DeferredAnimation lookupAlpha = lookup.alphaAnimation;
            ScaleData lookupScale = lookup.scaleData;
            DeferredAnimation lookupScaleAnimation = lookup.scaleAnimation;
            TransitionState lookupTransition = lookup.transition;
            EnterSpec enter = lookup.enter;
            TransitionData enterData = enter.data;
            ExitSpec exit = lookup.exit;
            DeferredAnimation lookupOrigin = lookup.originAnimation;
            // Alpha starts from the lookup's ScaleData alpha when that data is enabled, and from
            // null otherwise. SpecSelector and TargetResolver are built with kind 0 here and with
            // kind 1 for scale.
            AnimatedValue alphaValue = lookupAlpha != null
                    ? lookupAlpha.animate(new SpecSelector(enter, exit, (byte) 0), lookupScale.isEnabled() ? Float.valueOf(lookupScale.alpha) : null, null, new TargetResolver(enter, exit, lookupScale, (byte) 0))
                    : null;
            AnimatedValue scaleValue;
            if (lookupScaleAnimation != null) {
                SpecSelector selector = new SpecSelector(enter, exit, (byte) 1);
                Float initialScale = lookupScale.isEnabled() ? Float.valueOf(lookupScale.scale) : null;
                Vector1 scaleVector;
                if (lookupScale.isEnabled()) {
                    FloatSource source = lookupScale.scaleSource;
                    float floatValue;
                    if (source != null) {
                        float raw = source.value();
                        Float boxed = raw;
                        // A NaN from the scale source and a missing source both give 0.0, so the
                        // Vector1 passed to animate never holds NaN.
                        if (Float.isNaN(raw)) {
                            boxed = null;
                        }
                        if (boxed != null) {
                            floatValue = boxed;
                        } else {
                            floatValue = 0.0F;
                        }
                    } else {
                        floatValue = 0.0F;
                    }
                    scaleVector = new Vector1(floatValue);
                } else {
                    scaleVector = null;
                }
                scaleValue = lookupScaleAnimation.animate(selector, initialScale, scaleVector, new TargetResolver(enter, exit, lookupScale, (byte) 1));
            } else {
                scaleValue = null;
            }
            OriginValue origin;
            // While the transition's current state is PreEnter, the enter spec's scale origin wins
            // and the exit spec's is the fallback. In every other phase the order is reversed.
            // When both are absent, the origin is null.
            if (lookupTransition.currentState.getValue() == EnterExitPhase.PreEnter) {
                ScaleSpec enterScale = enterData.scale;
                if (enterScale != null) {
                    origin = new OriginValue(enterScale.origin);
                } else {
                    ScaleSpec exitScale = exit.data.scale;
                    if (exitScale != null) {
                        origin = new OriginValue(exitScale.origin);
                    } else {
                        origin = null;
                    }
                }
            } else {
                ScaleSpec exitScale = exit.data.scale;
                if (exitScale != null) {
                    origin = new OriginValue(exitScale.origin);
                } else {
                    ScaleSpec enterScale = enterData.scale;
                    if (enterScale != null) {
                        origin = new OriginValue(enterScale.origin);
                    } else {
                        origin = null;
                    }
                }
            }
            AnimatedValue originValue;
            if (lookupOrigin != null) {
                TransitionSpecs originSpec = TransitionSpecs.ORIGIN;
                OriginValue initialOrigin;
                // The origin animation starts from the lookup's recorded origin only when its
                // ScaleData is enabled.
                if (lookupScale.isEnabled()) {
                    initialOrigin = new OriginValue(lookupScale.origin);
                } else {
                    initialOrigin = null;
                }
                originValue = lookupOrigin.animate(originSpec, initialOrigin, null, new LayerBlock(origin, enter, exit, lookupScale));
            } else {
                originValue = null;
            }
            LayerBlock layerBlock = new LayerBlock(lookupScale, alphaValue, scaleValue, originValue);
            PlacedItem placeable = measurable.measure(constraints);
            long measuredSize = (long) placeable.width << 32 | placeable.height & 0xffffffffL;
            long targetSize;
            // The lookahead size is the target once one has been recorded. While lastSize still
            // equals the sentinel, the child's measured size is the target instead.
            if (!PackedSize.areEqual(this.lastSize, -9223372034707292160L)) {
                targetSize = this.lastSize;
            } else {
                targetSize = measuredSize;
            }
            DeferredAnimation sizeAnim = this.sizeAnimation;
            AnimatedValue sizeValue;
            if (sizeAnim != null) {
                sizeValue = sizeAnim.animate(this.enterProvider, null, null, new SizeTarget(this, targetSize, (byte) 0));
            } else {
                sizeValue = null;
            }
            // The animated size, or the measured size when there is no size animation, is clamped
            // to the incoming constraints and becomes this node's own layout size.
            long constrained = ConstraintMath.constrain(constraints, sizeValue != null ? ((PackedSize) sizeValue.getValue()).packed : measuredSize);
            DeferredAnimation offsetAnim = this.offsetAnimation;
            // Without an offset animation the packed offset is 0L.
            long offset = offsetAnim != null ? ((PackedOffset) offsetAnim.animate(TransitionSpecs.OFFSET, null, null, new SizeTarget(this, targetSize, (byte) 2)).getValue()).packed : 0L;
            DeferredAnimation slideAnim = this.alphaAnimation;
            AnimatedValue slideValue;
            if (slideAnim != null) {
                ScaleData data = this.scaleData;
                PackedOffset initialOffset;
                if (data.isEnabled()) {
                    initialOffset = new PackedOffset(data.offset);
                } else {
                    initialOffset = null;
                }
                Vector2 velocity;
                // Each component that PackedFloats reads from 0L is replaced by 0.0 when it is
                // NaN, as for the scale vector above.
                if (this.scaleData.isEnabled()) {
                    float first = PackedFloats.first(0L);
                    Float boxedFirst = first;
                    if (Float.isNaN(first)) {
                        boxedFirst = null;
                    }
                    float x = boxedFirst != null ? boxedFirst.floatValue() : 0.0F;
                    float second = PackedFloats.second(0L);
                    Float boxedSecond = second;
                    if (Float.isNaN(second)) {
                        boxedSecond = null;
                    }
                    float y = boxedSecond != null ? boxedSecond.floatValue() : 0.0F;
                    velocity = new Vector2(x, y);
                } else {
                    velocity = null;
                }
                SizeTarget target = new SizeTarget(this, targetSize, (byte) 1);
                slideValue = slideAnim.animate(this.exitProvider, initialOffset, velocity, target);
            } else {
                slideValue = null;
            }
            // Unpacks the constrained size the same way as above: width from the high 32 bits and
            // height from the low 32.
            int height = (int) (constrained & 0xffffffffL);
            return scope.layout((int) (constrained >> 32), height, alignmentLines, new PlaceWithAnimation(this, slideValue, measuredSize, targetSize, constrained, placeable, offset, layerBlock));
        }
        // When disabled, the child is measured and laid out at its own size, and no animation
        // state is touched.
        PlacedItem placeable = measurable.measure(constraints);
        return scope.layout(placeable.width, placeable.height, alignmentLines, new PlaceCallback(placeable, (byte) 2));
    }

    @Override
    public final void onReset() {
        // sentinel for "no size recorded yet"
        this.lastSize = -9223372034707292160L;
    }

    /**
     * Picks the size-change alignment used while the size animates. On the PreEnter-to-Visible
     * segment it prefers the enter spec's alignment; on any other segment it prefers the exit
     * spec's. Each falls back to the other, and it returns null when neither spec has a size
     * change.
     */
    public final AlignmentSpec resolvePath() {
        if (this.transition.segment().isTransition(EnterExitPhase.PreEnter, EnterExitPhase.Visible)) {
            SizeChange enterChange = this.slideIn.data.sizeChange;
            if (enterChange != null) {
                return enterChange.alignment;
            }
            SizeChange exitChange = this.slideOut.data.sizeChange;
            if (exitChange != null) {
                return exitChange.alignment;
            }
        } else {
            SizeChange exitChange = this.slideOut.data.sizeChange;
            if (exitChange != null) {
                return exitChange.alignment;
            }
            SizeChange enterChange = this.slideIn.data.sizeChange;
            if (enterChange != null) {
                return enterChange.alignment;
            }
        }
        return null;
    }

    public AnimatedTransitionNode(TransitionState transition, DeferredAnimation sizeAnimation, DeferredAnimation offsetAnimation, DeferredAnimation alphaAnimation, EnterSpec slideIn, ExitSpec slideOut, ScaleData scaleData, Producer enabledProvider, AnimationLookup lookupData) {
        super((byte) 1);
        this.transition = transition;
        this.sizeAnimation = sizeAnimation;
        this.offsetAnimation = offsetAnimation;
        this.alphaAnimation = alphaAnimation;
        this.slideIn = slideIn;
        this.slideOut = slideOut;
        this.scaleData = scaleData;
        this.enabledProvider = enabledProvider;
        this.lookupData = lookupData;
        this.lastSize = -9223372034707292160L;
        ConstraintMath.create(0, 0, 0, 0, 15);
        // Two spec providers are bound to this node with kinds 0 and 1. Kind 0 is the spec for the
        // size animation, and kind 1 is the spec for the animation held in alphaAnimation.
        this.enterProvider = new SpecProvider(this, (byte) 0);
        this.exitProvider = new SpecProvider(this, (byte) 1);
    }
}
