/*
 * A composable lambda taking the composer and changed flags that draws a switch with no change
 * callback, so the switch shows the mode but does not itself toggle it.
 */
package unnamed;

import androidx.compose.material3.SwitchKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The indicator of the image group's grayscale row. SwitchedFunction2's kind 15 is this lambda.
 */
public final class GrayscaleIndicator implements Function2 {
    public final byte kind;
    public final Object target;

    public GrayscaleIndicator(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int flags = ((Number) obj2).intValue();
        Composer composer = (Composer) obj;
        // The body runs unless the low two flag bits equal 2, meaning unchanged: flags 2 may skip,
        // while 0 or 3 draw.
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            // The indicator is on only when the target is the grayscale mode.
            SwitchKt.Switch(this.target == ColorMode.Grayscale, null, null, true, composer, 0, 4);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
