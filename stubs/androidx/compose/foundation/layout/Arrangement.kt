// Stand-in for Compose foundation's Arrangement (androidx.compose.foundation.layout), which is not served
// for Android.
package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp

object Arrangement {
    open class Spaced(val space: Dp)

    val Start = Spaced(0f)

    /**
     * The alignment is ignored, unlike in Compose's spacedBy.
     */
    fun spacedBy(space: Dp, alignment: Alignment): Spaced = Spaced(space)
}
