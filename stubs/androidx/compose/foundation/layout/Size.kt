// Stand-in for Compose foundation's size modifiers (androidx.compose.foundation.layout), which are not
// served for Android: the size of the node's View in its LinearLayout parent.
package androidx.compose.foundation.layout

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LayoutElement
import androidx.compose.ui.platform.ViewElement
import androidx.compose.ui.unit.Dp

/** A width or height in Dp, MATCH_PARENT for a filled one, or a weight in a row. */
internal class SizeElement(val width: Dp? = null, val height: Dp? = null, val fillWidth: Boolean = false, val weight: Float = 0f) : LayoutElement {
    override fun applyTo(params: LinearLayout.LayoutParams, vertical: Boolean, density: Float) {
        if (width != null) params.width = (width * density).toInt()
        if (height != null) params.height = (height * density).toInt()
        if (fillWidth) params.width = ViewGroup.LayoutParams.MATCH_PARENT
        if (weight > 0f) {
            params.weight = weight
            if (!vertical) params.width = 0
        }
    }
}

/**
 * Compose's size can be overridden by the parent's constraints, but here it simply becomes the
 * View's layout width and height.
 */
fun Modifier.size(size: Dp): Modifier = then(SizeElement(size, size))

fun Modifier.height(height: Dp): Modifier = then(SizeElement(height = height))

fun Modifier.sizeIn(minWidth: Dp, minHeight: Dp): Modifier = then(object : ViewElement {
    override fun applyTo(view: View, density: Float) {
        view.minimumWidth = (minWidth * density).toInt()
        view.minimumHeight = (minHeight * density).toInt()
    }
})

/** The view mirror does not measure: the View takes the largest size. */
fun Modifier.sizeIn(minWidth: Dp, minHeight: Dp, maxWidth: Dp, maxHeight: Dp): Modifier = then(SizeElement(maxWidth, maxHeight))

/**
 * This takes no fraction, whereas Compose's fillMaxWidth and fillMaxSize can fill only a share of
 * the space.
 */
fun Modifier.fillMaxWidth(): Modifier = then(SizeElement(fillWidth = true))

fun Modifier.fillMaxSize(): Modifier = then(object : LayoutElement {
    override fun applyTo(params: LinearLayout.LayoutParams, vertical: Boolean, density: Float) {
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
    }
})

fun Modifier.width(width: Dp): Modifier = then(SizeElement(width = width))
