/*
 * Packs four small no-argument actions into one class. The kind byte picks how payload is cast and
 * what flag gates, and every branch returns Unit. Kinds 0, 2 and the default act only when flag is
 * true, while kind 1 acts only when it is false.
 */
package unnamed;

public final class ConditionalTask implements ParamState {
    public final byte kind;
    public final boolean flag;
    public final Object payload;

    public ConditionalTask(boolean flag, Object payload, byte kind) {
        this.kind = kind;
        this.flag = flag;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        // Any kind other than 0, 1 or 2 takes the default branch, so its payload must be a
        // TextInputSession or the cast throws.
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object payload = this.payload;
        boolean flag = this.flag;

        switch (kind) {
            case 0:
                Emitter emitter = (Emitter) payload;
                if (flag) {
                    emitter.emit(unit);
                    return unit;
                }
                return unit;

            case 1:
                ToggleState toggleState = (ToggleState) payload;
                // The job is cancelled and the toggle disabled only while enabled is currently
                // true, so a repeat call with the toggle already off does nothing.
                if (!flag && (Boolean) toggleState.enabled.getValue()) {
                    JobUtils.cancelJob(toggleState.job);
                    toggleState.setEnabled(false);
                }
                return unit;

            case 2:
                ParamState paramState = (ParamState) payload;
                if (flag) {
                    paramState.invoke();
                    return unit;
                }
                return unit;

            default:
                TextInputSession session = (TextInputSession) payload;
                if (flag) {
                    Emitter channel = session.getChannel();
                    // A session with no channel is skipped without error.
                    if (channel != null) {
                        ((EmitterImpl) channel).emit(unit);
                    }
                    return unit;
                }
                return unit;
        }
    }
}
