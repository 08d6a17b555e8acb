/*
 * Stores every argument of one FieldContent.render call so that the call can be replayed with
 * whatever composer is passed to invoke. The fields are set once in the constructor and never
 * change, so each replay renders with the same state, styling and flags.
 */
package unnamed;

public final class ComposableContentLambda implements BiHandler {
    public final FieldState state;
    public final Modifier2 shape;
    public final boolean enabled;
    public final ColorSet colors;
    public final ElevationSpec elevation;
    public final BorderSpec border;
    public final InteractionSpec interaction;
    public final Operator textStyle;
    public final IconPainter focus;
    public final DensitySpec density;
    public final LayoutSpec layout;
    /**
     * The changed-flag bits for the render call. invoke forces bit 0 on before passing them
     * through updateChangedFlags, while defaultFlags goes through without that bit.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public ComposableContentLambda(FieldState fieldState, Modifier2 modifier2, boolean z, ColorSet colorSet, ElevationSpec elevationSpec, BorderSpec borderSpec, InteractionSpec interactionSpec, Operator operator, IconPainter painter, DensitySpec densitySpec, LayoutSpec layoutSpec, int i, int i2) {
        this.state = fieldState;
        this.shape = modifier2;
        this.enabled = z;
        this.colors = colorSet;
        this.elevation = elevationSpec;
        this.border = borderSpec;
        this.interaction = interactionSpec;
        this.textStyle = operator;
        this.focus = painter;
        this.density = densitySpec;
        this.layout = layoutSpec;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerHandle composer = (ComposerHandle) obj;
        ((Integer) obj2).intValue();
        int changed = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
        FieldContent.render(this.state, this.shape, this.enabled, this.colors, this.elevation, this.border, this.interaction, this.textStyle, this.focus, this.density, this.layout, composer, changed, ComposerUtils.updateChangedFlags(this.defaultFlags));
        return UnitValue.INSTANCE;
    }
}
