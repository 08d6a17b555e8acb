/*
 * Fills a semantics receiver for the grayscale row from the captured target, which must be a
 * ColorMode for the cast to succeed.
 */
package unnamed;

import androidx.compose.ui.semantics.Role;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.state.ToggleableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The semantics of the image group's grayscale row: a switch, on in Grayscale mode.
 * LambdaDispatcher's kind 6 is this lambda.
 */
public final class GrayscaleSemantics implements Function1 {
    public final byte kind;
    public final Object target;

    public GrayscaleSemantics(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        ColorMode mode = (ColorMode) this.target;
        SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) arg;
        // A new Role is built on each call from the same int, so every call sets an equal role.
        receiver.setRole(new Role(2));
        // The toggle is on only in Grayscale mode; every other mode reports off.
        receiver.setToggleableState(mode == ColorMode.Grayscale ? ToggleableState.On : ToggleableState.Off);
        return Unit.INSTANCE;
    }
}
