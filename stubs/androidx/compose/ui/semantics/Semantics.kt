// Stand-in for Compose UI's semantics (androidx.compose.ui.semantics), which is not served for
// Android: the content description becomes the View's, and a toggle's state its state description,
// so that a reader of the screen finds them.
package androidx.compose.ui.semantics

import android.view.View
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewElement
import androidx.compose.ui.state.ToggleableState

class Role(val value: Int)

class SemanticsPropertyReceiver {
    var contentDescription: String? = null
    var role: Role? = null
    var toggleableState: ToggleableState? = null
}

/**
 * mergeDescendants and role are ignored here, while Compose merges the children's semantics and
 * reports the role.
 */
fun Modifier.semantics(mergeDescendants: Boolean = false, properties: SemanticsPropertyReceiver.() -> Unit): Modifier = then(object : ViewElement {
    override fun applyTo(view: View, density: Float) {
        val receiver = SemanticsPropertyReceiver().apply(properties)
        view.contentDescription = receiver.contentDescription
        view.stateDescription = receiver.toggleableState?.name
    }
})
