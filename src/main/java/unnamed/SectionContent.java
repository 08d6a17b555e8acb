/*
 * A composable list-item lambda called with the item's owner, a composer and changed flags; it
 * picks its content by kind. Kind 8 shows the search field fed by its EventSink. Any other kind
 * casts target to SuspensionInfo and shows its message as plain text.
 */
package unnamed;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Items of the MJPEG screen's list, by kind: 8 the settings search's field (the target is its
 * EventSink), 9 the stream's suspension (the target is its SuspensionInfo).
 */
public final class SectionContent implements Function3 {
    public final Object target;
    public final byte kind;

    public SectionContent(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object owner, Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // With changed 16, the first argument is false and the composer may skip; with 0 or 17, it
        // is true.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (this.kind == 8) {
                SettingsGroupsKt.SettingsSearch((EventSink) this.target, composer, 0);
            } else {
                TextKt.Text(((SuspensionInfo) this.target).message, null, 0L, composer, 0, 6);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
