package unnamed;

import info.garbetia.screenstream.R;
import info.garbetia.screenstream.ui.settings.SettingsRowsKt;

/**
 * Composable body for one settings row, chosen by variant; each instance carries the row's checked
 * state and the callback that receives toggles.
 */
public final class SettingsContent implements Function2 {
    public final byte variant;
    public final boolean checked;
    public final Function1 onChange;

    /**
     * The int argument is ignored; only the byte selects which row this instance renders.
     */
    public SettingsContent(boolean z, Function1 function1, int mask, byte b) {
        this.variant = b;
        this.checked = z;
        this.onChange = function1;
    }

    public SettingsContent(byte b, Function1 function1, boolean z) {
        this.variant = b;
        this.checked = z;
        this.onChange = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        NodeConstructor nodeConstructor = LayoutNodes.CONSTRUCTOR;
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        // Variants 0 and the default build the same chevron, divider and checkbox row with
        // different title strings and callback tags; 1, 2, 3 and 5 delegate to other renderers; 4
        // draws the dynamic theme switch.
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                int changedFlags = (Integer) obj2;
                // Bit 0 of the changed flags forces execution; a low-bit pair equal to 2 means no
                // parameter changed, so the group may be skipped when the composer allows it.
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    Object interactionSlot = composer.nextSlot();
                    // The interaction source is remembered in a slot so the toggle modifier and
                    // the checkbox share it and keep the same instance across recompositions.
                    MutableInteractionSource interactionSource = (MutableInteractionSource) (interactionSlot == ComposerCompanion.Empty ? ComposeHelpers.newInteractionSource(composer) : interactionSlot);
                    // The value 54 is passed through as the changed-flags argument for the
                    // arrangement and alignment.
                    RowMeasurePolicy rowPolicy = RowLayouts.rowMeasurePolicy(new SpacedArrangement(8.0F, new StartAlignment()), SharedConstants.CENTER_VERTICALLY, composer, 54);
                    int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap rowLocals = composer.currentCompositionLocalMap();
                    Modifier rowModifier = ModifierMaterializer.materialize(composer, modifier);
                    UiNodeHolder.COMPANION.getClass();
                    // The row node must be started before its setters run; the measure policy,
                    // locals, key hash and modifier are applied in this order to the node just
                    // created or reused.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setPolicy = SharedConstants.SET_MEASURE_POLICY;
                    ComposeUtils.set(setPolicy, composer, rowPolicy);
                    NodeSetter setLocals = SharedConstants.SET_LOCAL_MAP;
                    ComposeUtils.set(setLocals, composer, rowLocals);
                    Integer rowKey = rowKeyHash;
                    NodeSetter setKeyHash = SharedConstants.SET_KEY_HASH;
                    ComposeUtils.set(setKeyHash, composer, rowKey);
                    // Applies the compound key hash to the node just set, matching the per-node
                    // key required for state restoration.
                    ComposeUtils.applyKeyHash(composer);
                    NodeSetter setModifier = SharedConstants.SET_MODIFIER;
                    ComposeUtils.set(setModifier, composer, rowModifier);
                    IconContent.icon(StateFactory.painterResource(R.drawable.mjpeg_icon_chevron, 0, composer), null, SizeModifiers.size(modifier, 24.0F),
                            ((ThemeColors) composer.consume(ThemeLocals.COLORS)).scheme.primary, composer, 440, 0);
                    DividerContent.divider(SizeModifiers.height(modifier, 32.0F), 0.0F, 0L, composer, 6, 6);
                    RowDefaults rowDefaults = CropRowDefaults.DEFAULT;
                    String title = StringResources.stringResource(R.string.mjpeg_pref_image_crop_enabled, composer);
                    // A minimum of 48 by 48 keeps the checkbox touch target from shrinking below
                    // that size.
                    Modifier sizedModifier = SizeModifiers.sizeIn(modifier, 48.0F, 48.0F, 0.0F, 12);
                    SemanticRole role = new SemanticRole(2);
                    // The toggle lambda is rebuilt only when the callback changes or the slot is
                    // new; otherwise the remembered one is reused so the modifier stays equal
                    // between recompositions.
                    boolean callbackChanged = composer.changed(this.onChange);
                    Object toggleSlot = composer.nextSlot();
                    if (callbackChanged || toggleSlot == ComposerCompanion.Empty) {
                        toggleSlot = new ActionLambda(this.onChange, (byte) 16);
                        composer.updateRemembered(toggleSlot);
                    }
                    Function1 onToggle = (Function1) toggleSlot;
                    boolean isChecked = this.checked;
                    // The box, not the checkbox itself, handles clicks, and the checkbox is given
                    // a null click handler, so there is one toggle target.
                    Modifier toggleModifier = ToggleableModifiers.toggleable(sizedModifier, isChecked, interactionSource, true, role, onToggle);
                    // The semantics lambda captures the title, so it must be rebuilt whenever the
                    // localized string changes.
                    boolean titleChanged = composer.changed(title);
                    Object semanticsSlot = composer.nextSlot();
                    if (titleChanged || semanticsSlot == ComposerCompanion.Empty) {
                        semanticsSlot = new SemanticsLambda(title, (byte) 10);
                        composer.updateRemembered(semanticsSlot);
                    }
                    Modifier boxModifier = SemanticsModifiers.semantics(toggleModifier, false, (Function1) semanticsSlot);
                    MeasurePolicy boxPolicy = BoxLayouts.boxMeasurePolicy(SharedConstants.TOP_START, false);
                    int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap boxLocals = composer.currentCompositionLocalMap();
                    Modifier materializedBox = ModifierMaterializer.materialize(composer, boxModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeUtils.set(setPolicy, composer, boxPolicy);
                    ComposeUtils.set(setLocals, composer, boxLocals);
                    ComposeHelpers.setCompositeKeyHash(boxKeyHash, composer, setKeyHash, composer);
                    ComposeUtils.set(setModifier, composer, materializedBox);
                    CheckboxContent.checkbox(isChecked, null, false, interactionSource, true, composer, 27648, 6);
                    // The two ends close the box node and then the row node, in reverse order of
                    // their start calls.
                    composer.end(true);
                    composer.end(true);
                } else {
                    // Nothing changed, so the previous output of this group is kept.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // updateChangedFlags(1) forces the delegated renderer to run rather than skip, as
                // this lambda is invoked for recomposition.
                ToggleSettingContent.render(this.checked, this.onChange, composer, RecomposeFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                CheckedSettingContent.render(this.checked, this.onChange, composer, RecomposeFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                ComposeUtils.renderToggle(this.checked, this.onChange, composer, RecomposeFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) obj;
                int changedFlags = (Integer) obj2;
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    String title = StringResources.stringResource(R.string.app_pref_dynamic_theme, composer);
                    String summary = StringResources.stringResource(R.string.app_pref_dynamic_theme_summary, composer);
                    // Shares the caller's checked value and callback unchanged with the generic
                    // switch row.
                    SettingsRowsKt.SettingSwitchRow(this.checked, title, summary, this.onChange, null, false, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                SwitchedSettingContent.render(this.checked, this.onChange, composer, RecomposeFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                int changedFlags = (Integer) obj2;
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    Object interactionSlot = composer.nextSlot();
                    MutableInteractionSource interactionSource = (MutableInteractionSource) (interactionSlot == ComposerCompanion.Empty ? ComposeHelpers.newInteractionSource(composer) : interactionSlot);
                    RowDefaults rowDefaults = StreamNameRowDefaults.DEFAULT;
                    String title = StringResources.stringResource(R.string.mjpeg_pref_web_stream_name_enabled, composer);
                    RowMeasurePolicy rowPolicy = RowLayouts.rowMeasurePolicy(new SpacedArrangement(8.0F, new StartAlignment()), SharedConstants.CENTER_VERTICALLY, composer, 54);
                    int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap rowLocals = composer.currentCompositionLocalMap();
                    Modifier rowModifier = ModifierMaterializer.materialize(composer, modifier);
                    UiNodeHolder.COMPANION.getClass();
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setPolicy = SharedConstants.SET_MEASURE_POLICY;
                    ComposeUtils.set(setPolicy, composer, rowPolicy);
                    NodeSetter setLocals = SharedConstants.SET_LOCAL_MAP;
                    ComposeUtils.set(setLocals, composer, rowLocals);
                    Integer rowKey = rowKeyHash;
                    NodeSetter setKeyHash = SharedConstants.SET_KEY_HASH;
                    ComposeUtils.set(setKeyHash, composer, rowKey);
                    ComposeUtils.applyKeyHash(composer);
                    NodeSetter setModifier = SharedConstants.SET_MODIFIER;
                    ComposeUtils.set(setModifier, composer, rowModifier);
                    IconContent.icon(StateFactory.painterResource(R.drawable.mjpeg_icon_chevron, 0, composer), null, SizeModifiers.size(modifier, 24.0F),
                            ((ThemeColors) composer.consume(ThemeLocals.COLORS)).scheme.primary, composer, 440, 0);
                    DividerContent.divider(SizeModifiers.height(modifier, 32.0F), 0.0F, 0L, composer, 6, 6);
                    Modifier sizedModifier = SizeModifiers.sizeIn(modifier, 48.0F, 48.0F, 0.0F, 12);
                    SemanticRole role = new SemanticRole(2);
                    boolean callbackChanged = composer.changed(this.onChange);
                    Object toggleSlot = composer.nextSlot();
                    if (callbackChanged || toggleSlot == ComposerCompanion.Empty) {
                        toggleSlot = new ActionLambda(this.onChange, (byte) 29);
                        composer.updateRemembered(toggleSlot);
                    }
                    Function1 onToggle = (Function1) toggleSlot;
                    boolean isChecked = this.checked;
                    Modifier toggleModifier = ToggleableModifiers.toggleable(sizedModifier, isChecked, interactionSource, true, role, onToggle);
                    boolean titleChanged = composer.changed(title);
                    Object semanticsSlot = composer.nextSlot();
                    if (titleChanged || semanticsSlot == ComposerCompanion.Empty) {
                        semanticsSlot = new SemanticsLambda(title, (byte) 28);
                        composer.updateRemembered(semanticsSlot);
                    }
                    Modifier boxModifier = SemanticsModifiers.semantics(toggleModifier, false, (Function1) semanticsSlot);
                    MeasurePolicy boxPolicy = BoxLayouts.boxMeasurePolicy(SharedConstants.TOP_START, false);
                    int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap boxLocals = composer.currentCompositionLocalMap();
                    Modifier materializedBox = ModifierMaterializer.materialize(composer, boxModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeUtils.set(setPolicy, composer, boxPolicy);
                    ComposeUtils.set(setLocals, composer, boxLocals);
                    ComposeHelpers.setCompositeKeyHash(boxKeyHash, composer, setKeyHash, composer);
                    ComposeUtils.set(setModifier, composer, materializedBox);
                    CheckboxContent.checkbox(isChecked, null, false, interactionSource, true, composer, 27648, 6);
                    composer.end(true);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
