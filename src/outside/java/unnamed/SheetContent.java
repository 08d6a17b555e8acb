/*
 * Composable body for a sheet. It emits a centred box with a pointer-input modifier, then a
 * dismiss control driven by an animated scrim alpha, then the sheet itself with the stored
 * styling. Remembered values are read in a fixed slot order: pointer handler, scope holder keyed
 * on sheetState, derived boolean state, and scrim handler keyed on the alpha. Reordering these
 * reads would hand each slot another's value. When the composer declines to execute, the whole
 * group is skipped.
 */
package unnamed;

import info.garbetia.screenstream.R;

public final class SheetContent implements Function2 {
    public final SheetState sheetState;
    public final SheetScope sheetScope;
    public final ParamState onDismiss;
    public final long maxWidth;
    public final Modifier2 modifier;
    public final ParamState content;
    public final float elevation;
    public final boolean scrimEnabled;
    public final ColorValue containerColor;
    public final DragHandleSpec dragHandle;
    public final WindowInsetsSpec insets;
    public final long borderColor;
    public final long shadowColor;
    public final ColorValue contentColor;

    public SheetContent(SheetState sheetState, SheetScope sheetScope, ParamState onDismiss, long maxWidth, Modifier2 modifier, ParamState content, float elevation, boolean scrimEnabled, ColorValue containerColor, DragHandleSpec dragHandle, WindowInsetsSpec insets, long borderColor, long shadowColor, ColorValue contentColor) {
        this.sheetState = sheetState;
        this.sheetScope = sheetScope;
        this.onDismiss = onDismiss;
        this.maxWidth = maxWidth;
        this.modifier = modifier;
        this.content = content;
        this.elevation = elevation;
        this.scrimEnabled = scrimEnabled;
        this.containerColor = containerColor;
        this.dragHandle = dragHandle;
        this.insets = insets;
        this.borderColor = borderColor;
        this.shadowColor = shadowColor;
        this.contentColor = contentColor;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Object obj3;
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        // Whether to run is decided by shouldExecute from bit 0 of the changed flags and from
        // whether the low two bits differ from 2.
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            Key key = Keys.DEFAULT_KEY;
            Object value = composer.rememberedValue();
            ModeHelper empty = RememberDefaults.defaultValue;
            // Comparing with the defaultValue sentinel detects an empty slot, so the pointer
            // handler is created once and reused on later recompositions.
            if (value == empty) {
                value = new ObjectHolder((byte) 9);
                composer.updateRememberedValue(value);
            }
            Modifier2 dragModifier = Modifiers.pointerInput(key, false, (ActionHandler) value);
            MeasurePolicy s = BoxLayout.rememberBox(ConfigRoot.CENTER, false);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CurrentValues os = composer.currentCompositionLocalScope();
            Modifier2 m2 = ComposedModifiers.materialize(composer, dragModifier);
            ComposeStates.INSTANCE.getClass();
            composer.startNode();
            // A new node is created while inserting, otherwise the existing node is reused; the
            // sets that follow write its policy, local scope, hash and modifier.
            if (composer.inserting) {
                composer.createNode(ComposeFactories.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            WindowStyleBase.set(ConfigRoot.SET_MEASURE_POLICY, composer, s);
            WindowStyleBase.set(ConfigRoot.SET_LOCAL_SCOPE, composer, os);
            Integer integer = hashCode;
            WindowStyleBase.set(ConfigRoot.SET_COMPOUND_HASH, composer, integer);
            WindowStyleBase.endUpdates(composer);
            WindowStyleBase.set(ConfigRoot.SET_MODIFIER, composer, m2);
            SheetState sheetState = this.sheetState;
            boolean changed = composer.changed(sheetState);
            Object value2 = composer.rememberedValue();
            // A changed sheetState replaces the holder, so it wraps the current state.
            if (changed || value2 == empty) {
                obj3 = new SheetScopeHolder(sheetState);
                composer.updateRememberedValue(obj3);
            } else {
                obj3 = value2;
            }
            SheetScopeHolder sheetScopeHolder = (SheetScopeHolder) obj3;
            Object value3 = composer.rememberedValue();
            if (value3 == empty) {
                // Built only when the slot is empty, so the derived state keeps the sheetState
                // from the composition that created it.
                value3 = StateFactory.derivedStateOf(new ActionInvoker(sheetState, (byte) 13));
                composer.updateRememberedValue(value3);
            }
            // The alpha animates toward 1.0 while the derived boolean is true and toward 0.0
            // otherwise.
            AnimatedFloat scrimAlpha = FloatAnimations.animateFloat(((Boolean) ((AnimatedFloat) value3).getValue()).booleanValue() ? 1.0f : 0.0f, AnimationSpecs.createSpec(3, composer), "ScrimAlphaAnimation", composer, 3072, 20);
            String closeLabel = WindowStyleBase.stringResource(R.string.close_sheet, composer);
            this.sheetScope.getClass();
            boolean changed2 = composer.changed(scrimAlpha);
            Object value4 = composer.rememberedValue();
            // The handler is rebuilt whenever scrimAlpha changes, so it refers to the current
            // animation.
            if (changed2 || value4 == empty) {
                value4 = new ScrimHandler(scrimAlpha, (byte) 0);
                composer.updateRememberedValue(value4);
            }
            ParamState scrimAction = (ParamState) value4;
            // The label is the localized close_sheet string; onDismiss and maxWidth are forwarded
            // unchanged.
            Defaults.createDismissButton(closeLabel, null, this.onDismiss, scrimAction, this.maxWidth, composer, 0);
            // The stored modifier gets the sheet shape and the scope holder before the sheet is
            // drawn; 0.0f fills a parameter that has no field here.
            ClassLoaderHolder.renderSheet(ElementConverter.wrap(ModifierFactory.INSTANCE.apply(this.modifier, ConfigRoot.SHEET_SHAPE), sheetScopeHolder), sheetState, this.content, this.elevation, this.scrimEnabled, this.containerColor, this.dragHandle, this.insets, this.borderColor, this.shadowColor, 0.0f, this.contentColor, composer, 0);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
