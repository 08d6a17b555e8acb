/*
 * Action that, when invoked, launches a coroutine in the stored scope with UNDISPATCHED start. The
 * handler is wrapped in a LaunchBlock whose variant is chosen by the mode byte.
 */
package unnamed;

public final class LaunchAction implements ParamState {

    public final byte mode;
    public final CoroutineScope scope;
    public final ActionHandler block;

    public LaunchAction(CoroutineScope coroutineScope, ActionHandler function2, byte b) {
        this.mode = b;
        this.scope = coroutineScope;
        this.block = function2;
    }

    @Override
    public final Object invoke() {
        byte b = this.mode;
        Unit unit = Unit.INSTANCE;
        CoroutineStart coroutineStart = CoroutineStart.UNDISPATCHED;
        ActionHandler block = this.block;
        CoroutineScope scope = this.scope;
        // Mode 0 selects LaunchBlock variant 1, and every other mode selects variant 2. With
        // UNDISPATCHED start, the block runs on the calling thread until its first suspension,
        // before invoke returns Unit.
        switch (b) {
            case 0:
                CoroutineBuildersKt.launch(scope, null, coroutineStart, new LaunchBlock(block, null, (byte) 1), 1);
                return unit;
            default:
                CoroutineBuildersKt.launch(scope, null, coroutineStart, new LaunchBlock(block, null, (byte) 2), 1);
                return unit;
        }
    }
}
