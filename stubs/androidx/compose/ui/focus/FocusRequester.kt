// Stand-in for Compose UI's focus requester (androidx.compose.ui.focus), which is not served for
// Android: it moves the focus to the View of the node whose modifier it is given to.
package androidx.compose.ui.focus

import android.view.View
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewElement

class FocusRequester {
    internal var view: View? = null

    /**
     * With no View attached yet, this does nothing, whereas Compose throws IllegalStateException.
     */
    fun requestFocus() {
        view?.requestFocus()
    }
}

fun Modifier.focusRequester(focusRequester: FocusRequester): Modifier = then(object : ViewElement {
    override fun applyTo(view: View, density: Float) {
        focusRequester.view = view
    }
})
