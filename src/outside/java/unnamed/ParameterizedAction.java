/*
 * Composition callback that calls ActionRunner.run with the captured key, spec and scope and the
 * incoming composer. Its change flags come from the captured flags with bit 1 set, passed through
 * updateChangedFlags.
 */
package unnamed;

public final class ParameterizedAction implements Function2 {
    public final long key;
    public final SpecType spec;
    public final ParamState scope;
    public final int flags;

    public ParameterizedAction(long key, SpecType spec, ParamState scope, int flags) {
        super();
        this.key = key;
        this.spec = spec;
        this.scope = scope;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int changed = ComposerUtils.updateChangedFlags(this.flags | 1);
        ActionRunner.run(this.key, this.spec, this.scope, composer, changed);
        return Unit.INSTANCE;
    }
}
