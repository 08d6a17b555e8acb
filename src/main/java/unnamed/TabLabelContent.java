/*
 * Runs as a composable lambda that looks up the tab's label string in the current composition and
 * shows it with Text.
 */
package unnamed;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.ResourcesKt;

import info.garbetia.screenstream.ui.AppTab;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The label of a navigation tab: its name. SwitchedFunction2's kind 3 is this lambda.
 */
public final class TabLabelContent implements Function2 {
    public final byte kind;
    /**
     * Held as a plain Object and cast to AppTab only when the label is drawn, so any other object
     * fails there with ClassCastException.
     */
    public final Object target;

    public TabLabelContent(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int flags = ((Number) obj2).intValue();
        // As with the icon, flags 2 may skip and keep the last text; any other low bits draw it
        // again.
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            // The trailing mask tells the callee which of the many placeholder arguments
            // to replace with defaults.
            TextKt.Text(ResourcesKt.stringResource(((AppTab) this.target).getLabelRes$app(), composer, 0), null, 0L, composer, 0, 6);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
