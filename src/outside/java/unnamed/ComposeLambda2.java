/*
 * Captures every argument of a content.c call so that invoke can replay the call later with the
 * composer it is given. Apart from the step in invoke, the stored values are passed on unchanged.
 */
package unnamed;

public final class ComposeLambda2 implements ep1 {

    public final int changedBits;
    /**
     * Narrowed to short in the constructor, so only the low 16 bits of defaultBits are kept.
     */
    public final short defaultBits;
    public final b05 content;
    public final m05 modifier;
    public final Modifier2 style;
    public final boolean enabled;
    public final uz4 colors;
    public final ep1 onClick;
    public final ComposeFunction3 interaction;
    public final float width;
    public final float height;

    public ComposeLambda2(b05 content, m05 modifier, Modifier2 style,
                          boolean enabled, uz4 colors,
                          ep1 onClick, ComposeFunction3 interaction,
                          float width, float height, int changedBits, int defaultBits) {
        this.content = content;
        this.modifier = modifier;
        this.style = style;
        this.enabled = enabled;
        this.colors = colors;
        this.onClick = onClick;
        this.interaction = interaction;
        this.width = width;
        this.height = height;
        this.changedBits = changedBits;
        this.defaultBits = (short) defaultBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {

        xq1 r = ((xq1)composer);
        ((Integer)changed).getClass();

        // Forces the lowest bit on before the flags go to M, e.g. changedBits 4 becomes 5.
        int c = ComposerUtils.M(changedBits | 1);
        content.c(modifier, style, enabled, colors, onClick, interaction, width, height, r, c, defaultBits);
        return bv5.a;

    }
}
