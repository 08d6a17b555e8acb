package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.interaction.MutableInteractionSourceKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * The remember and node-update steps that composable bodies take when they lay out a node in place.
 */
public final class ComposeHelpers {
    /** Remembers a new interaction source in the slot that was just read empty. */
    public static MutableInteractionSource newInteractionSource(Composer composer) {
        MutableInteractionSource source = MutableInteractionSourceKt.MutableInteractionSource();
        composer.updateRememberedValue(source);
        return source;
    }

    /** Gives the node its composite key hash when it is new or the hash changed. */
    public static void setCompositeKeyHash(int hash, Composer composer, Function2 setter, Composer applier) {
        ComposeUtils.set(setter, composer, hash);
    }
}
