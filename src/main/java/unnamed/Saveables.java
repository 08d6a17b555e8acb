/*
 * Wraps rememberSaveable in a replace group under the caller's key. With an empty inputs array, no
 * key change resets the value, and init runs only when nothing is remembered or saved.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.RememberSaveableKt;

import kotlin.jvm.functions.Function0;

/**
 * The Compose runtime's rememberSaveable, under the name that composable code which hands its
 * composer on calls it by, in a group of the given key.
 */
public final class Saveables {
    public static Object rememberSaveable(int key, Function0 init, Composer composer, int changed) {
        composer.startReplaceGroup(key);
        Object value = RememberSaveableKt.rememberSaveable(new Object[0], init, composer, 0);
        composer.endReplaceGroup();
        return value;
    }
}
