// Stand-in for Compose foundation's Row (androidx.compose.foundation.layout), which is not served
// for Android: a horizontal LinearLayout in the view mirror.
package androidx.compose.foundation.layout

import android.widget.LinearLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy

interface RowScope {
    fun Modifier.weight(weight: Float): Modifier = then(SizeElement(weight = weight))
}

private object RowScopeInstance : RowScope

/**
 * horizontalArrangement is ignored, so spacedBy adds no gap, unlike in Compose's Row.
 */
@Composable
fun rowMeasurePolicy(horizontalArrangement: Arrangement.Spaced, verticalAlignment: Alignment): MeasurePolicy =
    remember(verticalAlignment) { MeasurePolicy(LinearLayout.HORIZONTAL, verticalAlignment.gravity) }

@Composable
fun Row(
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Spaced = Arrangement.Start,
    verticalAlignment: Alignment = Alignment.CenterVertically,
    content: @Composable RowScope.() -> Unit,
) {
    Layout(modifier, rowMeasurePolicy(horizontalArrangement, verticalAlignment)) { RowScopeInstance.content() }
}
