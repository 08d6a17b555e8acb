/*
 * Stores the arguments of one ImageContent.render call and replays that call each time invoke
 * runs. The composer comes from the first argument, and the stored flags are OR-ed with 1 and
 * passed through ComposerUtils.changedFlags. The result is always bv5.a.
 */
package unnamed;

public final class ImageRenderer
        implements ep1 {

    public final ImageSource context;

    public final String text;

    public final Modifier2 style;

    public final long size;

    public final int flags;

    public final byte alignment;

    public ImageRenderer(ImageSource source, String str, Modifier2 m, long j, int i, int i2) {
        this.context=source;
        this.text=str;
        this.style=m;
        this.size=j;
        this.flags=i;
        this.alignment=(byte)i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        xq1 composer0=(xq1)obj;
        int intValue=(Integer)obj2;
        ImageContent.render(this.context, this.text, this.style, this.size, composer0, ComposerUtils.changedFlags(this.flags | 1), (byte)this.alignment);
        return bv5.a;
    }
}
