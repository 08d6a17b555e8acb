// Stand-in for Compose foundation's Image (androidx.compose.foundation), which is not served for
// Android: an ImageView showing the bitmap, described by its content description.
package androidx.compose.foundation

import android.widget.ImageView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.viewinterop.ViewNode

/**
 * Unlike Compose's Image, this takes no contentScale, alpha or colorFilter.
 */
@Composable
fun Image(bitmap: ImageBitmap, contentDescription: String?, modifier: Modifier = Modifier) {
    ViewNode(::ImageView, modifier, { view: ImageView ->
        view.setImageBitmap(bitmap.bitmap)
        view.contentDescription = contentDescription
    })
}
