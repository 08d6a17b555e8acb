/*
 * Captured-argument callback that renders CheckableContent with the stored flags, key and mode
 * when it is invoked with a Composer and an Integer. The Integer is only null-checked. The changed
 * bits passed on are the stored changedBits with bit 0 set, sent through
 * ComposerUtils.updateChangedFlags.
 */
package unnamed;

public final class CallbackInvoker implements Function2 {
    public final boolean useFlag;
    public final Modifier2 key;
    public final boolean flagB;
    public final CheckableStyle mode;
    public final int changedBits;
    public final byte defaultBits;

    public CallbackInvoker(boolean useFlag, Modifier2 key, boolean flagB, CheckableStyle mode, int changedBits, int i) {
        this.useFlag = useFlag;
        this.key = key;
        this.flagB = flagB;
        this.mode = mode;
        this.changedBits = changedBits;
        // Only the low 8 bits of i are kept.
        this.defaultBits = (byte) i;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        final Composer composer = (Composer) param1;

        ((Integer) param2).getClass();

        CheckableContent.render(useFlag, key, flagB, mode, composer,
                ComposerUtils.updateChangedFlags(changedBits | 1), defaultBits);

        return Unit.INSTANCE;
    }
}
