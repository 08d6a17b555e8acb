/*
 * Builds a suspend block that animates repository to activePageIndex using the request's
 * animationSpec. Nothing animates until the caller launches the block in a scope.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope

internal fun pageAnimation(
    repository: Animatable<Int, AnimationVector1D>,
    activePageIndex: Int,
    providerRequest: ProviderRequest,
): suspend CoroutineScope.() -> Unit = {
    repository.animateTo(activePageIndex, providerRequest.animationSpec)
}
