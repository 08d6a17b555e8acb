// Stand-in for Compose foundation's padding modifiers (androidx.compose.foundation.layout), which are
// not served for Android: the padding of the node's View.
package androidx.compose.foundation.layout

import android.view.View
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewElement
import androidx.compose.ui.unit.Dp

private class PaddingElement(val start: Dp, val top: Dp, val end: Dp, val bottom: Dp) : ViewElement {
    override fun applyTo(view: View, density: Float) {
        // Chained paddings replace each other here, whereas Compose adds them up.
        view.setPaddingRelative((start * density).toInt(), (top * density).toInt(), (end * density).toInt(), (bottom * density).toInt())
    }
}

fun Modifier.padding(all: Dp): Modifier = then(PaddingElement(all, all, all, all))

fun Modifier.padding(horizontal: Dp, vertical: Dp): Modifier = then(PaddingElement(horizontal, vertical, horizontal, vertical))

fun Modifier.padding(start: Dp, top: Dp, end: Dp, bottom: Dp): Modifier = then(PaddingElement(start, top, end, bottom))
