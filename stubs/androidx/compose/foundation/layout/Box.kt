// Stand-in for Compose foundation's Box (androidx.compose.foundation.layout), which is not served
// for Android: its children are stacked in a vertical LinearLayout in the view mirror.
package androidx.compose.foundation.layout

import android.widget.LinearLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy

interface BoxScope

private object BoxScopeInstance : BoxScope

fun maybeCachedBoxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
    MeasurePolicy(LinearLayout.VERTICAL, alignment.gravity)

@Composable
fun Box(modifier: Modifier = Modifier, contentAlignment: Alignment = Alignment.TopStart, content: @Composable BoxScope.() -> Unit) {
    Layout(modifier, maybeCachedBoxMeasurePolicy(contentAlignment, false)) { BoxScopeInstance.content() }
}
