// Stand-in for Compose foundation's Canvas (androidx.compose.foundation), which is not served for
// Android: a View that runs onDraw on its Android Canvas each time it is drawn, through a DrawScope.
package androidx.compose.foundation

import android.content.Context
import android.graphics.Canvas as AndroidCanvas
import android.graphics.Paint
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.viewinterop.ViewNode

@Composable
fun Canvas(modifier: Modifier, onDraw: DrawScope.() -> Unit) {
    ViewNode(::CanvasView, modifier, { view: CanvasView ->
        view.drawing = onDraw
        view.invalidate()
    })
}

/** The View of a Canvas: it draws with drawing, at its own size. */
class CanvasView(context: Context) : View(context) {
    var drawing: (DrawScope.() -> Unit)? = null

    override fun onDraw(canvas: AndroidCanvas) {
        val size = (width.toFloat().toRawBits().toLong() shl 32) or (height.toFloat().toRawBits().toLong() and 0xffffffffL)
        drawing?.invoke(AndroidDrawScope(canvas, size, resources.displayMetrics.density))
    }
}

private class AndroidDrawScope(private val canvas: AndroidCanvas, override val size: Long, private val density: Float) : DrawScope {
    private val paint = Paint()

    override fun Dp.toPx(): Float = this * density

    /**
     * Unlike Compose's drawLine, this takes no alpha, cap or path effect, so the line is always
     * drawn at the colour's own alpha.
     */
    override fun drawLine(color: Long, start: Long, end: Long, strokeWidth: Float) {
        paint(color, 1f, Stroke(strokeWidth))
        canvas.drawLine(x(start), y(start), x(end), y(end), paint)
    }

    override fun drawPath(path: AndroidPath, brush: Brush, alpha: Float, style: DrawStyle) {
        paint(0, alpha, style, brush)
        canvas.drawPath(path.internalPath, paint)
    }

    override fun drawPath(path: AndroidPath, color: Long, alpha: Float, style: DrawStyle) {
        paint(color, alpha, style)
        canvas.drawPath(path.internalPath, paint)
    }

    private fun paint(color: Long, alpha: Float, style: DrawStyle, brush: Brush? = null) {
        paint.reset()
        paint.isAntiAlias = true
        paint.color = color.toInt()
        brush?.applyTo(paint)
        paint.alpha = (paint.alpha * alpha).toInt()
        paint.style = if (style is Fill) Paint.Style.FILL else Paint.Style.STROKE
        if (style is Stroke) paint.strokeWidth = style.width
    }

    private fun x(offset: Long) = Float.fromBits((offset shr 32).toInt())

    private fun y(offset: Long) = Float.fromBits(offset.toInt())
}
