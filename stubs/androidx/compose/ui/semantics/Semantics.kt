// Stand-in for Compose UI's semantics (androidx.compose.ui.semantics), which is not served for
// Android: the content description becomes the View's, so that a reader of the screen finds it.
package androidx.compose.ui.semantics

import android.view.View
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewElement

class Role(val value: Int)

class SemanticsPropertyReceiver {
    var contentDescription: String? = null
}

fun Modifier.semantics(mergeDescendants: Boolean = false, properties: SemanticsPropertyReceiver.() -> Unit): Modifier = then(object : ViewElement {
    override fun applyTo(view: View, density: Float) {
        view.contentDescription = SemanticsPropertyReceiver().apply(properties).contentDescription
    }
})
