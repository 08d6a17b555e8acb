/*
 * A semantics block that sets a node's content description to the stored title each time Compose
 * runs it.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Describes a control by its title, for a reader of the screen; the byte is its lambda group's kind.
 */
public final class SemanticsLambda implements Function1 {
    public final String title;

    public SemanticsLambda(String title, byte kind) {
        this.title = title;
    }

    /**
     * The receiver is cast without a check, so anything but a SemanticsPropertyReceiver throws
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object receiver) {
        ((SemanticsPropertyReceiver) receiver).setContentDescription(this.title);
        return Unit.INSTANCE;
    }
}
