// Stand-in for Compose UI's ImageBitmap (androidx.compose.ui.graphics), which is not served for
// Android: an Android Bitmap, which the stand-in's Image shows in an ImageView.
package androidx.compose.ui.graphics

import android.graphics.Bitmap

/**
 * Unlike Compose's ImageBitmap, this has no width or height.
 */
class ImageBitmap internal constructor(val bitmap: Bitmap)

fun Bitmap.asImageBitmap(): ImageBitmap = ImageBitmap(this)
