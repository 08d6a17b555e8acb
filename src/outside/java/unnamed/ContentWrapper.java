/*
 * Captures the arguments of one StateHelper.render call so the call can be replayed as a
 * two-argument function of a composer and a changed Integer. Each invoke passes the same stored
 * values again and returns Unit.
 */
package unnamed;

public final class ContentWrapper implements Function2 {
    public final boolean first;
    public final Modifier2 modifier;
    public final boolean enabled;
    public final long seed;
    public final float weight;
    public final int flags;

    public ContentWrapper(boolean first, Modifier2 modifier, boolean enabled, long seed, float weight, int flags) {
        this.first = first;
        this.modifier = modifier;
        this.enabled = enabled;
        this.seed = seed;
        this.weight = weight;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 1 is ORed into the stored flags before ComposerUtils.updateChangedFlags converts
        // them for the replayed call.
        int updateChangedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
        StateHelper.render(this.first, this.modifier, this.enabled, this.seed, this.weight, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
