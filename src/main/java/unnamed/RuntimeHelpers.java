/*
 * Resolves a string resource id through Compose's stringResource, passing on the caller's composer
 * with changed flags of 0.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.ResourcesKt;

/** The app's string resources, for composable code that hands its composer on. */
public final class RuntimeHelpers {
    public static String resolveString(int id, Composer composer) {
        return ResourcesKt.stringResource(id, composer, 0);
    }
}
