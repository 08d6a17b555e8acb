/*
 * Holds the slots, modifier, colors and five long measurements for DecoratedContent.render, and
 * replays them when invoked with a Composer and an Integer. The stored values are final, so every
 * invocation renders with the same arguments captured at construction.
 */
package unnamed;

public final class ComposableCall implements Function2 {
    public final ComposableBlock value;
    public final Modifier2 textStyle;
    public final ComposableBlock placeholder;
    public final ComposableBlock label;
    public final ComposableBlock trailingIcon;
    public final ColorSet colors;
    public final long startPadding;
    public final long endPadding;
    public final long topPadding;
    public final long bottomPadding;
    public final long minWidth;

    public ComposableCall(ComposableBlock value, Modifier2 textStyle, ComposableBlock placeholder, ComposableBlock label, ComposableBlock trailingIcon,
                          ColorSet colors, long startPadding, long endPadding, long topPadding, long bottomPadding, long minWidth, int flags) {
        this.value = value;
        this.textStyle = textStyle;
        this.placeholder = placeholder;
        this.label = label;
        this.trailingIcon = trailingIcon;
        this.colors = colors;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.topPadding = topPadding;
        this.bottomPadding = bottomPadding;
        this.minWidth = minWidth;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The changed bits always come from the constant 7, so the call does not depend on what
        // the caller passes as changedArg.
        DecoratedContent.render(value, textStyle, placeholder, label, trailingIcon, colors,
                startPadding, endPadding, topPadding, bottomPadding, minWidth, composer, ComposerUtils.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
