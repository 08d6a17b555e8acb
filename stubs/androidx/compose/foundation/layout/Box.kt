// Stand-in for Compose foundation's Box (androidx.compose.foundation.layout), which is not served
// for Android: its children are stacked in a vertical LinearLayout in the view mirror.
package androidx.compose.foundation.layout

import android.widget.LinearLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.LayoutDirection

interface BoxScope

private object BoxScopeInstance : BoxScope

/** A box's policy: its children sit where alignment says. */
class BoxMeasurePolicy(@JvmField val alignment: Alignment) : MeasurePolicy(LinearLayout.VERTICAL, alignment.gravity)

/**
 * propagateMinConstraints is ignored.
 */
fun maybeCachedBoxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy = BoxMeasurePolicy(alignment)

/** Places a child of a box where alignment says: the view mirror does it, by the policy's gravity, so nothing is left to do here. */
fun Placeable.PlacementScope.placeInBox(placeable: Placeable, measurable: Measurable, layoutDirection: LayoutDirection, boxWidth: Int, boxHeight: Int, alignment: Alignment) {}

@Composable
fun Box(modifier: Modifier = Modifier, contentAlignment: Alignment = Alignment.TopStart, content: @Composable BoxScope.() -> Unit) {
    // Children come one below another, not drawn over each other as in Compose's Box.
    Layout(modifier, maybeCachedBoxMeasurePolicy(contentAlignment, false)) { BoxScopeInstance.content() }
}
