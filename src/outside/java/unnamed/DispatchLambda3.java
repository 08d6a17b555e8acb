/*
 * One callback class serves two render calls, chosen by mode: 0 renders ListFactory with a
 * modifier and a Function1, and any other value renders StyledContent with a style and a block.
 * value and content are read differently for each mode, so the constructor arguments must match
 * the mode or the casts in invoke throw ClassCastException.
 */
package unnamed;

public final class DispatchLambda3 implements Function2 {
    public final byte mode;

    public final Object value;
    public final ValueHolder content;
    public final byte changedBits;

    public DispatchLambda3(Object value, ValueHolder content, int changedBits, byte mode) {
        this.mode = mode;
        this.value = value;
        this.content = content;
        // Only the low 8 bits survive; invoke sets bit 0 before passing them on.
        this.changedBits = (byte) changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {

        switch (mode) {
            case 0: {
                Modifier2 modifier = (Modifier2) value;
                Function1 content = (Function1) this.content;

                Composer composer1 = (Composer) composer;
                ((Integer) changedArg).getClass();

                ListFactory.render(modifier, content, composer1,
                        ComposerUtils.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            }
            default: {
                ContentStyle style = (ContentStyle) value;
                ComposableBlock block = (ComposableBlock) content;

                Composer composer2 = (Composer) composer;
                ((Integer) changedArg).getClass();

                StyledContent.render(style, block, composer2,
                        ComposerUtils.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
