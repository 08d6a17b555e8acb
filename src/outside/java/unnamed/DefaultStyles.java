/*
 * Builds one shared default style at class load by merging a default-family font spec into
 * Style.DEFAULT.
 */
package unnamed;

public abstract class DefaultStyles {
    public static final Style defaultStyle;

    static {
        FontSpec fontSpec = new FontSpec(FontFamily.DEFAULT, 0, 0);
        defaultStyle = Style.merge$default(Style.DEFAULT, 0L, 0L, null, null, 0L, null, 0L, fontSpec, 15204351);
    }
}
