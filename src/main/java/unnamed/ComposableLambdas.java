/*
 * Wraps rememberComposableLambda with tracking on and no changed flags, so a block remembered
 * under the same key in the same place is reused across recompositions and updated with the newly
 * passed block.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * The Compose runtime's remembered composable lambda, under the name that composable code which
 * hands its composer on calls it by.
 */
public final class ComposableLambdas {
    public static ComposableLambda remember(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }
}
