/*
 * Hands a restart lambda's changed flags to the Compose runtime's updateChangedFlags and returns
 * its result as it is.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * The Compose runtime's changed-flags update for a restarted composable, under the name its restart
 * lambdas call.
 */
public final class RecomposeFlags {
    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
