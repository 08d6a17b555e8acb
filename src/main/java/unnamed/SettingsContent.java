/*
 * Renders on/off controls for settings screens as composable content, plus a sub-screen frame with
 * a back action. Each SettingsContent instance holds a variant byte, a checked value and a change
 * callback, and Compose invokes it with a Composer and changed flags. Variants 0 and the default
 * build a row inline. Variant 4 builds a titled switch row, and variants 1, 2, 3 and 5 hand the
 * same checked value and callback to other renderers. After each pass, render and toggle register
 * a lambda that repeats the call with the same arguments, so Compose can recompose just that
 * group.
 */
package unnamed;

import info.garbetia.screenstream.R;
import info.garbetia.screenstream.ui.settings.SettingsRowsKt;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.selection.ToggleableKt;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.DividerKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.SwitchKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.ResourcesKt;
import androidx.compose.ui.semantics.Role;
import androidx.compose.ui.semantics.SemanticsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Works as a composable lambda: invoke(composer, changedFlags) picks a branch from variant. Any
 * variant byte without its own case falls to the default branch, the stream-name row.
 */
public final class SettingsContent implements Function2 {
    /**
     * Values 0 to 5 each have a case in invoke, and any other value takes the default branch.
     */
    public final byte variant;
    /**
     * The value shown by the control. Each pass reads it again, so a new state needs a new
     * instance.
     */
    public final boolean checked;
    /**
     * The control calls this with the new boolean when the user flips it.
     */
    public final Function1 onChange;

    /**
     * toggle uses this form for its restart lambda. Only the variant, checked value and callback
     * are kept from the arguments.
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

    /**
     * A settings sub-screen: a back action, which the system back takes too, the title (a string
     * resource) and the content. Its restart is LanguageSettingsAction mode 1.
     */
    public static void render(int title, Function2 content, Function0 onBack, Composer composer, int changed) {
        // The key identifies this group for recomposition, and endRestartGroup below must close it
        // on both branches.
        composer = composer.startRestartGroup(-1398036425);
        // Bit 0 of changed forces the body to run. Otherwise the composer may skip it when nothing
        // changed since the last pass.
        if (composer.shouldExecute(true, changed & 1)) {
            // With the handler enabled, the system back gesture calls the same onBack as the
            // clickable label below.
            BackHandlerKt.BackHandler(true, onBack, composer, 0, 0);
            TextKt.Text(ResourcesKt.stringResource(R.string.back, composer, 0), ClickableKt.clickable(Modifier.Companion, true, onBack), 0L, composer, 0, 4);
            TextKt.Text(ResourcesKt.stringResource(title, composer, 0), null, 0L, composer, 0, 6);
            // Passing 0 as the changed flags leaves it to the content to decide whether it can
            // skip.
            content.invoke(composer, 0);
        } else {
            // Skipping keeps the UI emitted by the previous pass unchanged.
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when the body read no state, and then no restart lambda is
        // needed.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The lambda recomposes this screen with the same title, content, back action and
            // flags.
            scope.updateScope(new LanguageSettingsAction(title, content, onBack, changed));
        }
    }

    /**
     * A setting's on/off control: a check box for variant 2, else a switch. Its restart is this
     * class's given variant.
     */
    static void toggle(boolean checked, Function1 onChange, Composer composer, int changed, byte variant) {
        composer = composer.startRestartGroup(-1216535155);
        if (composer.shouldExecute(true, changed & 1)) {
            // Variant 2 shows a check box, and every other variant shows a switch with the same
            // checked value and callback.
            if (variant == 2) {
                CheckboxKt.Checkbox(checked, onChange, null, true, null, composer, 0, 20);
            } else {
                SwitchKt.Switch(checked, onChange, null, true, composer, 0, 4);
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart keeps the variant, so it rebuilds the same kind of content that was
            // drawn.
            scope.updateScope(new SettingsContent(checked, onChange, changed, variant));
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // One node factory serves both layout nodes that the inline branches create.
        Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
        Modifier modifier = Modifier.Companion;
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                int changedFlags = (Integer) obj2;
                // When the low two bits of the flags are 2, the caller reports that nothing
                // changed, so the body is skipped unless bit 0 forces it.
                if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    Object interactionSlot = composer.rememberedValue();
                    // The first pass finds the slot empty and gets a new source. Later passes
                    // reuse it, so the toggleable box and the check box share one press state.
                    MutableInteractionSource interactionSource = (MutableInteractionSource) (interactionSlot == ComposerCompanion.Empty ? ComposeHelpers.newInteractionSource(composer) : interactionSlot);
                    // Children sit in a row with 8 dp between them and are centred vertically.
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.spacedBy(8.0F, Alignment.Start), Alignment.CenterVertically, composer, 54);
                    int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                    Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, modifier);
                    ComposeUiNode.Companion.getClass();
                    // Starts the row node: a new node is created while inserting and the existing
                    // one is reused otherwise. The node is closed by the second endNode at the end
                    // of this branch.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    // The row's measure policy, composition locals, key hash and modifier are
                    // written to the node in this order. The same setter functions are reused for
                    // the inner box.
                    Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    ComposeUtils.set(setPolicy, composer, rowPolicy);
                    Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    ComposeUtils.set(setLocals, composer, rowLocals);
                    Integer rowKey = rowKeyHash;
                    Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    ComposeUtils.set(setKeyHash, composer, rowKey);
                    Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                    ComposeUtils.set(setModifier, composer, rowModifier);
                    // A 24 dp chevron icon tinted with the theme's primary colour.
                    IconKt.Icon(ResourcesKt.painterResource(R.drawable.mjpeg_icon_chevron, composer, 0), null, SizeKt.size(modifier, 24.0F),
                            ((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())).getPrimary(), composer, 440, 0);
                    // A divider 32 dp tall separates the icon from the toggle.
                    DividerKt.VerticalDivider(SizeKt.height(modifier, 32.0F), 0.0F, 0L, composer, 6, 6);
                    PreferenceItem rowDefaults = CropRowDefaults.DEFAULT;
                    String title = ResourcesKt.stringResource(R.string.mjpeg_pref_image_crop_enabled, composer, 0);
                    // Gives the touch area a minimum size of 48 by 48 dp.
                    Modifier sizedModifier = SizeKt.sizeIn(modifier, 48.0F, 48.0F);
                    Role role = new Role(2);
                    boolean callbackChanged = composer.changed(this.onChange);
                    Object toggleSlot = composer.rememberedValue();
                    // The callback is remembered again whenever its identity changes, so the
                    // toggle always calls the current onChange.
                    if (callbackChanged || toggleSlot == ComposerCompanion.Empty) {
                        toggleSlot = this.onChange;
                        composer.updateRememberedValue(toggleSlot);
                    }
                    Function1 onToggle = (Function1) toggleSlot;
                    boolean isChecked = this.checked;
                    // A tap anywhere in the box makes toggleable call onToggle with the opposite
                    // of isChecked. For example, a box showing true calls onToggle(false).
                    Modifier toggleModifier = ToggleableKt.toggleable(sizedModifier, isChecked, interactionSource, true, role, onToggle);
                    boolean titleChanged = composer.changed(title);
                    Object semanticsSlot = composer.rememberedValue();
                    // The semantics lambda is rebuilt only when the resolved title string changes,
                    // so the accessibility label follows the current resources.
                    if (titleChanged || semanticsSlot == ComposerCompanion.Empty) {
                        semanticsSlot = new SemanticsLambda(title, (byte) 10);
                        composer.updateRememberedValue(semanticsSlot);
                    }
                    Modifier boxModifier = SemanticsKt.semantics(toggleModifier, false, (Function1) semanticsSlot);
                    // The box stacks its children at the top start.
                    MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false);
                    int boxKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
                    // Starts the inner box node, nested inside the row, with the same
                    // create-or-reuse choice.
                    Modifier materializedBox = ComposedModifierKt.materializeModifier(composer, boxModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeUtils.set(setPolicy, composer, boxPolicy);
                    ComposeUtils.set(setLocals, composer, boxLocals);
                    ComposeHelpers.setCompositeKeyHash(boxKeyHash, composer, setKeyHash, composer);
                    ComposeUtils.set(setModifier, composer, materializedBox);
                    // The check box gets no callback of its own, so taps are handled only by the
                    // toggleable box. It gets the shared interaction source, so it still shows the
                    // press.
                    CheckboxKt.Checkbox(isChecked, null, null, true, interactionSource, composer, 27648, 4);
                    // The first endNode closes the box and the second closes the row, matching the
                    // two startReusableNode calls.
                    composer.endNode();
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Variants 1, 2, 3 and 5 delegate to other renderers. The incoming flags are only
            // null-checked, and updateChangedFlags(1) forces the callee to run.
            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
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
                if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    // Both strings are resolved on every pass that runs, so a change of language
                    // is picked up.
                    String title = ResourcesKt.stringResource(R.string.app_pref_dynamic_theme, composer, 0);
                    String summary = ResourcesKt.stringResource(R.string.app_pref_dynamic_theme_summary, composer, 0);
                    // The row receives the checked value, title, summary and callback.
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
            // The same layout as variant 0, but with the stream-name title and defaults and a
            // different semantics lambda kind.
            default: {
                Composer composer = (Composer) obj;
                int changedFlags = (Integer) obj2;
                if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    Object interactionSlot = composer.rememberedValue();
                    MutableInteractionSource interactionSource = (MutableInteractionSource) (interactionSlot == ComposerCompanion.Empty ? ComposeHelpers.newInteractionSource(composer) : interactionSlot);
                    PreferenceItem rowDefaults = StreamNameRowDefaults.DEFAULT;
                    // This title feeds the semantics label of the toggle box.
                    String title = ResourcesKt.stringResource(R.string.mjpeg_pref_web_stream_name_enabled, composer, 0);
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.spacedBy(8.0F, Alignment.Start), Alignment.CenterVertically, composer, 54);
                    int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                    Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, modifier);
                    ComposeUiNode.Companion.getClass();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    ComposeUtils.set(setPolicy, composer, rowPolicy);
                    Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    ComposeUtils.set(setLocals, composer, rowLocals);
                    Integer rowKey = rowKeyHash;
                    Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    ComposeUtils.set(setKeyHash, composer, rowKey);
                    Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                    ComposeUtils.set(setModifier, composer, rowModifier);
                    IconKt.Icon(ResourcesKt.painterResource(R.drawable.mjpeg_icon_chevron, composer, 0), null, SizeKt.size(modifier, 24.0F),
                            ((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())).getPrimary(), composer, 440, 0);
                    DividerKt.VerticalDivider(SizeKt.height(modifier, 32.0F), 0.0F, 0L, composer, 6, 6);
                    Modifier sizedModifier = SizeKt.sizeIn(modifier, 48.0F, 48.0F);
                    Role role = new Role(2);
                    boolean callbackChanged = composer.changed(this.onChange);
                    Object toggleSlot = composer.rememberedValue();
                    if (callbackChanged || toggleSlot == ComposerCompanion.Empty) {
                        toggleSlot = this.onChange;
                        composer.updateRememberedValue(toggleSlot);
                    }
                    Function1 onToggle = (Function1) toggleSlot;
                    boolean isChecked = this.checked;
                    Modifier toggleModifier = ToggleableKt.toggleable(sizedModifier, isChecked, interactionSource, true, role, onToggle);
                    boolean titleChanged = composer.changed(title);
                    Object semanticsSlot = composer.rememberedValue();
                    if (titleChanged || semanticsSlot == ComposerCompanion.Empty) {
                        // The lambda is keyed to the title. Its kind byte, 28, differs from the 10
                        // used in variant 0.
                        semanticsSlot = new SemanticsLambda(title, (byte) 28);
                        composer.updateRememberedValue(semanticsSlot);
                    }
                    Modifier boxModifier = SemanticsKt.semantics(toggleModifier, false, (Function1) semanticsSlot);
                    MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false);
                    int boxKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
                    Modifier materializedBox = ComposedModifierKt.materializeModifier(composer, boxModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeUtils.set(setPolicy, composer, boxPolicy);
                    ComposeUtils.set(setLocals, composer, boxLocals);
                    ComposeHelpers.setCompositeKeyHash(boxKeyHash, composer, setKeyHash, composer);
                    ComposeUtils.set(setModifier, composer, materializedBox);
                    // Display only, as in variant 0: the surrounding toggleable box handles
                    // clicks.
                    CheckboxKt.Checkbox(isChecked, null, null, true, interactionSource, composer, 27648, 4);
                    composer.endNode();
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
