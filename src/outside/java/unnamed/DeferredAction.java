/*
 * A deferred action that prepares a target and then resets its holder.
 */
package unnamed;

public final class DeferredAction implements Action {
    public final byte kind;
    public final TargetOwner target;

    public DeferredAction(TargetOwner target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        TargetOwner target = this.target;
        // Kind 0 and every other kind run the same two steps, with prepare called before the
        // holder reset.
        switch (this.kind) {
            case 0:
                target.prepare();
                target.holder.onReset();
                return;
            default:
                target.prepare();
                target.holder.onReset();
                return;
        }
    }
}
