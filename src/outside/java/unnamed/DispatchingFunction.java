/*
 * Captures the arguments of one of three composable calls and, when invoked with a composer and a
 * changed value, replays that call with the captured values. The first constructor fixes kind 0,
 * which routes to ElementConverter.convert. The second constructor takes kind explicitly: 1 routes
 * to ContentProvider.provide, and any other value routes to SlotLayout.compose. The generic arg
 * fields are cast back to the types each branch expects, so the constructor used must match the
 * kind.
 */
package unnamed;

/**
 * Restart lambda shared by three composable functions; {@link #kind} selects which one is invoked
 * with the captured arguments.
 */
public final class DispatchingFunction implements Function2 {
    public final byte kind;
    public final Object arg1;
    public final Host mask;
    public final Object arg2;
    public final Modifier2 extra;
    public final boolean flag;
    public final Object arg3;
    public final int count;
    public final short mask1;

    public DispatchingFunction(Host host, ParamState state, Modifier2 modifier, boolean flag, Extras extras, InsetValues insets, int changed, int defaults) {
        kind = 0;
        this.mask = host;
        this.arg1 = state;
        this.extra = modifier;
        this.flag = flag;
        this.arg2 = extras;
        this.arg3 = insets;
        this.count = changed;
        // The short cast keeps only the low 16 bits of defaults; for example, 0x10005 is stored as
        // 5.
        this.mask1 = (short) defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        final byte kind = this.kind;
        final Unit unit = Unit.INSTANCE;

        switch (kind) {
            case 0: {
                ParamState state = (ParamState) arg1;
                Extras extras = (Extras) arg2;
                InsetValues insets = (InsetValues) arg3;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Sets bit 0 of the captured changed mask before recomputing it, so 4 becomes 5.
                // The changedArg passed in is only null-checked through its cast and getClass; its
                // value is not used.
                int c = ComposerUtils.updateChangedFlags(count | 1);
                // Kind 0 passes mask as the first argument; the other two kinds pass it second,
                // after the target.
                ElementConverter.convert(mask, state, extra, flag, extras, insets, composer, c, mask1);
                return unit;
            }

            case 1: {
                LayoutTarget target = (LayoutTarget) arg1;
                NodeSpec spec = (NodeSpec) arg2;
                Host host = (Host) arg3;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int c = ComposerUtils.updateChangedFlags(count | 1);
                ContentProvider.provide(target, mask, spec, extra, flag, host, composer, c, mask1);
                return unit;
            }

            // Any kind other than 0 and 1 lands here.
            default: {
                LayoutTarget target = (LayoutTarget) arg1;
                NodeSlot slot = (NodeSlot) arg2;
                Host host = (Host) arg3;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int c = ComposerUtils.updateChangedFlags(count | 1);
                SlotLayout.compose(target, mask, slot, extra, flag, host, composer, c, mask1);
                return unit;
            }
        }
    }

    /**
     * Takes kind explicitly. Here content fills the arg3 slot that the first constructor uses for
     * insets.
     */
    public DispatchingFunction(
            LayoutTarget target,
            Host host,
            NodeSpec spec,
            Modifier2 modifier,
            boolean flag,
            Host content,
            int changed,
            int defaults,
            final byte kind
    ) {
        this.kind = kind;
        this.arg1 = target;
        this.mask = host;
        this.arg2 = spec;
        this.extra = modifier;
        this.flag = flag;
        this.arg3 = content;
        this.count = changed;
        this.mask1 = (short) defaults;
    }
}
