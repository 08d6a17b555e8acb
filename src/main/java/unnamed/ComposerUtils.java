/*
 * Both methods make the same runtime call and so return the same result for the same flags.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * The Compose runtime's changed-flags update for a restarted composable, under the names its
 * restart lambdas call.
 */
public final class ComposerUtils {
    public static int mergeFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
