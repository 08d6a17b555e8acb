// Stand-in for Compose foundation's click and background modifiers (androidx.compose.foundation),
// which are not served for Android: a click becomes the View's OnClickListener.
package androidx.compose.foundation

import android.view.View
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewElement

/**
 * Unlike Compose's clickable, this adds no ripple and no click semantics.
 */
fun Modifier.clickable(enabled: Boolean = true, onClick: () -> Unit): Modifier = then(object : ViewElement {
    override fun applyTo(view: View, density: Float) {
        view.setOnClickListener { onClick() }
        view.isClickable = enabled
    }
})

fun Modifier.background(color: Long): Modifier = then(object : ViewElement {
    override fun applyTo(view: View, density: Float) {
        view.setBackgroundColor(color.toInt())
    }
})
