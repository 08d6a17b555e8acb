// Stand-in for Compose UI's paths and brushes (androidx.compose.ui.graphics), which are not served
// for Android: a path is an Android Path, a brush sets the Paint that a DrawScope draws with.
package androidx.compose.ui.graphics

import android.graphics.Paint
import android.graphics.Path

/**
 * This has only reset, lineTo and addPath; Compose's path also has moveTo, close and the rest.
 */
class AndroidPath(val internalPath: Path = Path()) {
    fun reset() = internalPath.reset()

    fun lineTo(x: Float, y: Float) = internalPath.lineTo(x, y)

    /** Adds path, moved by offset (packed as a DrawScope's offsets). */
    fun addPath(path: AndroidPath, offset: Long) =
        internalPath.addPath(path.internalPath, Float.fromBits((offset shr 32).toInt()), Float.fromBits(offset.toInt()))
}

abstract class Brush {
    internal abstract fun applyTo(paint: Paint)
}

class SolidColor(val value: Long) : Brush() {
    override fun applyTo(paint: Paint) {
        paint.color = value.toInt()
    }
}
