/*
 * Wraps Compose runtime calls that composable bodies make on their composer. Each helper must run
 * where its slot or group belongs in the body, since the runtime matches remembered values and
 * groups by position.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.interaction.MutableInteractionSourceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.ui.res.ResourcesKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The remember and node-update steps that composable bodies take when they lay out a node in place,
 * and the savable remember and resource read of composable code that hands its composer on.
 */
public final class ComposeHelpers {
    /** Remembers a new interaction source in the slot that was just read empty. */
    public static MutableInteractionSource newInteractionSource(Composer composer) {
        MutableInteractionSource source = MutableInteractionSourceKt.MutableInteractionSource();
        // Fills the slot of the preceding rememberedValue read, so the caller must have just read
        // that slot and found it Empty.
        composer.updateRememberedValue(source);
        return source;
    }

    /** Gives the node its composite key hash when it is new or the hash changed. */
    public static void setCompositeKeyHash(int hash, Composer composer, Function2 setter, Composer applier) {
        // Through ComposeUtils.set the hash is applied only when inserting or when it differs from
        // the remembered one.
        ComposeUtils.set(setter, composer, hash);
    }

    /** Remembers, savably, the value of the given type that init makes. */
    public static Object rememberSaveableState(Class type, Function0 init, Composer composer, int changed) {
        // With no inputs, init runs only when nothing is saved yet; the cast throws if the saved
        // value is not of the given type.
        return type.cast(RememberSaveableKt.rememberSaveable(new Object[0], init, composer, 0));
    }

    /** A string resource, read in a group of the given key. */
    public static String stringInGroup(Composer composer, int key, int id, Composer reader, boolean unused) {
        composer.startReplaceGroup(key);
        String text = ResourcesKt.stringResource(id, reader, 0);
        composer.endReplaceGroup();
        return text;
    }
}
