/*
 * Captures every argument of a layout call so the call can be replayed later. Invoke takes a
 * Composer, derives fresh changed flags from the stored mask, and re-runs Defaults.layout with the
 * saved modifier, policies, sizes and content.
 */
package unnamed;

public final class ComposeInvoker implements Function2 {

    public final Modifier2 modifier;
    public final Placeable measurePolicy;
    public final Layoutable density;
    public final VerticalBias layoutDirection;
    public final int width;
    public final int height;
    public final ComposableContent composer;
    public final int changed;
    public final byte flags;

    public ComposeInvoker(Modifier2 modifier, Placeable placeable, Layoutable layoutable, VerticalBias verticalBias, int i, int i2, ComposableContent content, int i3, int i4) {
        this.modifier = modifier;
        this.measurePolicy = placeable;
        this.density = layoutable;
        this.layoutDirection = verticalBias;
        this.width = i;
        this.height = i2;
        this.composer = content;
        this.changed = i3;
        // The flags are narrowed to a byte, so only the low 8 bits of the int passed in are kept.
        this.flags = (byte) i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer. The second must be a non-null Integer, but its
        // value is never read.
        Composer composerImpl = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is set on the stored mask before ChangedFlags.update transforms it, so the stored
        // field itself stays unchanged between calls.
        int i = ChangedFlags.update(this.changed | 1);
        Defaults.layout(this.modifier, this.measurePolicy, this.density, this.layoutDirection, this.width, this.height, this.composer, composerImpl, i, this.flags);
        return Unit.INSTANCE;
    }
}
