// Stand-in for Compose foundation's Column (androidx.compose.foundation.layout), which is not served
// for Android: a vertical LinearLayout in the view mirror.
package androidx.compose.foundation.layout

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy

interface ColumnScope

private object ColumnScopeInstance : ColumnScope

/**
 * Unlike Compose's Column, this takes no arrangement or alignment.
 */
@Composable
fun Column(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    Layout(modifier, MeasurePolicy.Column) { ColumnScopeInstance.content() }
}
