/*
 * Composable content lambda that turns its captured parameters into one modifier chain and passes
 * it, with five slot lambdas, to ItemLayouts.itemLayout. The chain is built in this order:
 * semantics with onAction, an optional marker, a remembered interaction-state block, a remembered
 * block built from density, colors and interactionSource, a background and clip shaped by colors,
 * an optional clickable, then padding. icon decides whether the marker and clickable parts are
 * added. When the composer says the call can be skipped, nothing is built and the group is
 * skipped.
 */
package unnamed;

public final class ScaffoldContent implements Function2 {
    public final UiModifier modifier;
    public final ActionHandler onAction;
    public final Function0 icon;
    public final InteractionTracker interactionSource;
    public final ScreenDensity density;
    public final OutlineShape colors;
    public final InteractionSourceRef shape;
    public final boolean enabledFlag;
    public final ContentInsets contentPadding;
    public final AlignmentBias bias;
    public final StyledValues titleStyle;
    public final ContentTheme theme;
    public final ComposableLambda topContent;
    public final StyledValues x;
    public final ComposableLambda y;
    public final StyledValues z;
    public final StyledValues badgeStyle;
    public final ComposableLambda badgeContent;
    public final StyledValues footerStyle;
    public final ComposableLambda footerContent;
    public final StyledValues footerExtra;

    public ScaffoldContent(UiModifier modifier, ActionHandler onAction, Function0 icon, InteractionTracker interactionSource, ScreenDensity density, OutlineShape colors, InteractionSourceRef shape, boolean enabledFlag, ContentInsets contentPadding, AlignmentBias bias, StyledValues titleStyle, ContentTheme theme, ComposableLambda topContent, StyledValues x, ComposableLambda y, StyledValues z, StyledValues badgeStyle, ComposableLambda badgeContent, StyledValues footerStyle, ComposableLambda footerContent, StyledValues footerExtra) {
        this.modifier = modifier;
        this.onAction = onAction;
        this.icon = icon;
        this.interactionSource = interactionSource;
        this.density = density;
        this.colors = colors;
        this.shape = shape;
        this.enabledFlag = enabledFlag;
        this.contentPadding = contentPadding;
        this.bias = bias;
        this.titleStyle = titleStyle;
        this.theme = theme;
        this.topContent = topContent;
        this.x = x;
        this.y = y;
        this.z = z;
        this.badgeStyle = badgeStyle;
        this.badgeContent = badgeContent;
        this.footerStyle = footerStyle;
        this.footerContent = footerContent;
        this.footerExtra = footerExtra;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer composable = (Composer) composer;
        int iconColor = ((Integer) flags).intValue();
        // The low bit of flags, and whether bits 0 and 1 together equal 2, decide through
        // shouldExecute whether this call must run or can keep the previous result.
        if (composable.shouldExecute(iconColor & 1, (iconColor & 3) != 2)) {
            UiModifier buttonInit = Semantics.semantics(modifier, true, onAction);
            UiModifier emptyIcon = EmptyModifier.INSTANCE;
            Function0 iconFlag = icon;
            if (iconFlag != null) {
                IndicationToken composeAction = Indications.DEFAULT;
                emptyIcon = MarkerModifier.INSTANCE;
            }
            UiModifier iconModifier = buttonInit.then(emptyIcon);
            InteractionTracker interactionSource = this.interactionSource;
            // The holder is rebuilt only when interactionSource changed or the slot still holds
            // the EMPTY marker; otherwise the remembered one is reused. rememberedValue reads
            // slots by position, so these reads must keep the same order on every run.
            boolean emptyCard = composable.changed(interactionSource);
            Object interactionState = composable.rememberedValue();
            EmptyMarker composeFactory = ComposerDefaults.EMPTY;
            if (emptyCard || interactionState == composeFactory) {
                Object frameModifier = new InteractionStateHolder(interactionSource);
                composable.updateRememberedValue(frameModifier);
                interactionState = frameModifier;
            }
            Object interactionState0 = interactionState;
            StateReader pressInteractionState = (StateReader) interactionState0;
            StateLambda pressInteractionAction = new StateLambda(pressInteractionState, (byte) 6);
            UiModifier pressModifier = ModifierNodes.withState(iconModifier, pressInteractionAction);
            ScreenDensity density = this.density;
            // The non-short-circuit | makes every changed call run and consume its slot, even
            // after an earlier one reports true.
            boolean emptyCard00 = composable.changed(density) | composable.changed(interactionSource);
            OutlineShape pressedColor = this.colors;
            boolean pressEmpty = emptyCard00 | composable.changed(pressedColor);
            Object colors = composable.rememberedValue();
            if (pressEmpty || colors == composeFactory) {
                Object pressedColors = new TripleLambda(density, pressedColor, interactionSource, (byte) 16);
                composable.updateRememberedValue(pressedColors);
                colors = pressedColors;

            }
            Object colorProvider = colors;
            ActionHandler target = (ActionHandler) colorProvider;
            UiModifier pressColorModifier = ModifierNodes.withBlock(pressModifier, target);
            PackedColor boundaryMaxAlpha = (PackedColor) titleStyle.colorState.getValue();
            // The background color comes from titleStyle's current color state. The same colors
            // shape is reused for the clip and the ripple.
            UiModifier iconComponent = Backgrounds.background(pressColorModifier, boundaryMaxAlpha.value, pressedColor);
            UiModifier innerComponent = ClipModifiers.clip(iconComponent, pressedColor);
            UiModifier emptyButton = EmptyModifier.INSTANCE;
            if (iconFlag != null) {
                RippleIndication buttonColors = Ripples.ripple(false, 0L, pressedColor, 247);
                // Click handling is attached only when icon is present. icon then serves as the
                // click callback, and enabledFlag is passed along with it.
                emptyButton = Clickables.clickable(emptyButton, shape, buttonColors, enabledFlag, iconFlag, 408);
            }
            UiModifier leftIconModifier = innerComponent.then(emptyButton);
            ContentInsets contentPadding = this.contentPadding;
            UiModifier titleIconModifier = UiHelpers.padding(leftIconModifier, contentPadding);
            float pressOffset = contentPadding.top;
            float pressWidth = contentPadding.bottom;
            // Sum of the top and bottom padding, for example 8 + 8 = 16, handed to itemLayout
            // along with bias.
            float titleRowHeight = pressOffset + pressWidth;
            ContentTheme iconModel = theme;
            // Each slot is wrapped in a composable lambda under its own fixed integer key.
            ComposableLambda iconWrapper = ComposableLambdas.composableLambda(-1109808834, new SlotLambda(contentPadding, iconModel, topContent, x, (byte) 0), composable);
            ComposableLambda titleRowWrapper = ComposableLambdas.composableLambda(-1884904385, new SlotLambda(contentPadding, iconModel, y, z, (byte) 1), composable);
            ComposableLambda wrapper = ComposableLambdas.composableLambda(1634967360, new CapturingLambda(badgeStyle, (byte) 19), composable);
            ComposableLambda badgeContainer = ComposableLambdas.composableLambda(859871809, new PairSlotLambda(badgeContent, footerStyle, (byte) 0), composable);
            ComposableLambda wrapper0 = ComposableLambdas.composableLambda(84776258, new PairSlotLambda(footerContent, footerExtra, (byte) 1), composable);
            ItemLayouts.itemLayout(titleIconModifier, bias, titleRowHeight, iconWrapper, titleRowWrapper, wrapper, badgeContainer, wrapper0, composable, 14380032);
        } else {
            // Skipping leaves this group's previous output in place.
            composable.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
