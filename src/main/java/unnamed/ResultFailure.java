/*
 * Wraps the count dialog in its own restart group so the runtime can recompose it alone. When the
 * composer gives back a scope, that scope gets a DispatchingFunction2 holding the same arguments
 * and flags, which it calls on restart.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The automation group's count dialog (RowControlsKt.CountDialog), whose restart is
 * DispatchingFunction2's kind 1, as the HTTP-port dialog's is its kind 0.
 */
public final class ResultFailure {
    public static void PortSettingItemFailure(int count, boolean enabled, Function1 onChange, Function0 onDismiss, Composer composer, int changed) {
        composer = composer.startRestartGroup(-1472503394);
        if (composer.shouldExecute(true, changed & 1)) {
            // Passing 0 tells CountDialog nothing about its arguments, so it compares them itself.
            RowControlsKt.CountDialog(count, enabled, onChange, onDismiss, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DispatchingFunction2(count, enabled, onChange, onDismiss, changed, (byte) 1));
        }
    }
}
