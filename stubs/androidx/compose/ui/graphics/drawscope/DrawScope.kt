// Stand-in for Compose UI's draw scope (androidx.compose.ui.graphics.drawscope), which is not served
// for Android: what a Canvas's onDraw draws with, on the Android Canvas of the Canvas's View
// (foundation/Canvas.kt). Sizes and offsets are packed as Compose packs them: the bits of x (or the
// width) in the high 32 bits of a Long, those of y (or the height) in the low ones.
package androidx.compose.ui.graphics.drawscope

import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.Dp

/**
 * Unlike Compose's DrawScope, these calls have no default arguments and take no cap, pathEffect or
 * blendMode.
 */
interface DrawScope {
    /** The size of the area drawn on, in pixels. */
    val size: Long

    fun Dp.toPx(): Float

    fun drawLine(color: Long, start: Long, end: Long, strokeWidth: Float)

    fun drawPath(path: AndroidPath, brush: Brush, alpha: Float, style: DrawStyle)

    fun drawPath(path: AndroidPath, color: Long, alpha: Float, style: DrawStyle)
}

sealed class DrawStyle

object Fill : DrawStyle()

class Stroke(val width: Float) : DrawStyle()
