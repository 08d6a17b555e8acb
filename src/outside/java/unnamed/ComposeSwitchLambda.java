/*
 * Two-argument composable callback whose body depends on the kind byte. Kind 0 wraps a new kind-1
 * copy of itself, sharing the same state and content, in a Surface. Any other kind lays out the
 * captured content in a BoxWithConstraints that uses the state's modifier.
 */
package unnamed;

public final class ComposeSwitchLambda implements Callback2 {
    public final byte kind;
    public final ComposeState state;
    public final ComposableBlock content;

    public ComposeSwitchLambda(ComposeState state, ComposableBlock content, byte kind) {
        this.kind = kind;
        this.state = state;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UnitValue unit = UnitValue.INSTANCE;
        UiComposer composer = (UiComposer) obj;
        int flags = ((Number) obj2).intValue();
        switch (this.kind) {
            case 0:
                // Both flag tests go to shouldExecute. When it returns false, the group is skipped
                // instead of being run again.
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    // The nested lambda is built with kind 1, so it takes the default branch
                    // below.
                    SurfaceComponents.Surface(ComposableLambdas.composableLambda(-241536773, new ComposeSwitchLambda(this.state, this.content, (byte) 1), composer), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    UiComponents.BoxWithConstraints(this.state.modifier, this.content, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
        }
    }
}
