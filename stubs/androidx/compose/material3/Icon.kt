// Stand-in for Compose material3's Icon (androidx.compose.material3), which is not served for
// Android: an ImageView showing the painter's drawable.
package androidx.compose.material3

import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.viewinterop.ViewNode

@Composable
fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, tint: Long = 0) {
    ViewNode(::ImageView, modifier, { view: ImageView ->
        view.setImageResource(painter.resId)
        // With no tint, the drawable keeps its own colours, whereas Compose's Icon defaults to
        // LocalContentColor.
        view.imageTintList = if (tint != 0L) ColorStateList.valueOf(tint.toInt()) else null
        view.contentDescription = contentDescription
    })
}
