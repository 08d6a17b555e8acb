// Stand-in for Compose foundation's aspectRatio modifier (androidx.compose.foundation.layout), which
// is not served for Android: the height of the node's View follows its width, where the width is known.
package androidx.compose.foundation.layout

import android.widget.LinearLayout
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LayoutElement

fun Modifier.aspectRatio(ratio: Float): Modifier = then(object : LayoutElement {
    override fun applyTo(params: LinearLayout.LayoutParams, vertical: Boolean, density: Float) {
        // Only a fixed width counts here, whereas Compose uses the measured width.
        if (params.width > 0) params.height = (params.width / ratio).toInt()
    }
})
