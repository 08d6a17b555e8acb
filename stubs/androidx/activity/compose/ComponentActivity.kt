// Stand-in for androidx.activity's Compose entry point (setContent, LocalOnBackPressedDispatcherOwner),
// which is not served (an AAR).
package androidx.activity.compose

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.ComposeHost

val LocalOnBackPressedDispatcherOwner = staticCompositionLocalOf<OnBackPressedDispatcherOwner?> { null }

fun ComponentActivity.setContent(parent: CompositionContext? = null, content: @Composable () -> Unit) {
    // This disposes the old host and builds a new one, whereas the real setContent reuses the
    // existing ComposeView.
    composeHost?.dispose()
    composeHost = ComposeHost(this, parent) {
        CompositionLocalProvider(LocalOnBackPressedDispatcherOwner provides this, content = content)
    }
}
