/*
 * Builds a click-handling modifier from a stored theme, enabled flag, label and two callbacks, as
 * a three-argument composable function. The interaction object is the composer's remembered value,
 * or a newly created state while the slot still holds the default. The same interaction object is
 * passed to both the theme modifier and the click element.
 */
package unnamed;

public final class StyledContentBlock implements ComposeFunction3 {
    public final IndicationStyle theme;
    public final boolean enabled;
    public final ParamState onClick;
    public final String label;
    public final ParamState onLabelClick;

    public StyledContentBlock(IndicationStyle theme, boolean enabled, ParamState onClick, String label, ParamState onLabelClick) {
        this.theme = theme;
        this.enabled = enabled;
        this.onClick = onClick;
        this.label = label;
        this.onLabelClick = onLabelClick;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changed) {
        Modifier2 composed = (Modifier2) receiver;
        UiComposer composer = (UiComposer) composerArg;
        ((Number) changed).intValue();
        composer.startGroup(-1525724089);
        Object remembered = composer.rememberedValue();
        Operator interactions = (Operator) (remembered == Defaults.defaultValue ? StateFactory.createState(composer) : remembered);
        // The chain starts from ModifierCompanion.INSTANCE, not from the receiver modifier.
        Modifier2 scopedTheme = ModifierUtils.applyOptional(ModifierCompanion.INSTANCE, interactions, this.theme);
        String str = this.label;
        ParamState function1 = this.onLabelClick;
        ParamState function12 = this.onClick;
        boolean isEnabled = this.enabled;
        // The click element receives onClick, onLabelClick, the shared interactions, the label and
        // the enabled flag.
        Modifier2 result = scopedTheme.then(new ClickHandlerElement(function12, function1, interactions, null, str, isEnabled));
        composer.endGroup(false);
        return result;
    }
}
