// Stand-in for Compose material3's dividers (androidx.compose.material3), which is not served for
// Android: a thin View in the theme's outline colour.
package androidx.compose.material3

import android.view.View
import android.widget.LinearLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.viewinterop.ViewNode

@Composable
private fun Divider(modifier: Modifier, thickness: Dp, color: Long, orientation: Int) {
    // This falls back to outline, whereas Compose's dividers default to outlineVariant.
    val lineColor = (if (color != 0L) color else MaterialTheme.colorScheme.outline).toInt()
    ViewNode(::View, modifier, { view: View ->
        view.setBackgroundColor(lineColor)
        val px = (thickness * view.resources.displayMetrics.density).toInt().coerceAtLeast(1)
        if (orientation == LinearLayout.VERTICAL) view.minimumWidth = px else view.minimumHeight = px
    })
}

@Composable
fun HorizontalDivider(modifier: Modifier = Modifier, thickness: Dp = 1f, color: Long = 0) =
    Divider(modifier, thickness, color, LinearLayout.HORIZONTAL)

@Composable
fun VerticalDivider(modifier: Modifier = Modifier, thickness: Dp = 1f, color: Long = 0) =
    Divider(modifier, thickness, color, LinearLayout.VERTICAL)
