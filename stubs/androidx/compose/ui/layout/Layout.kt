// Stand-in for Compose UI's Layout (androidx.compose.ui.layout), which is not served for Android:
// a layout node whose children the view mirror puts in a LinearLayout, as its policy says.
package androidx.compose.ui.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposeNode
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.UiApplier

/**
 * Unlike Compose's Layout, this never sets the composite key hash and stores the modifier without
 * materializing it.
 */
@Composable
inline fun Layout(modifier: Modifier = Modifier, measurePolicy: MeasurePolicy, content: @Composable () -> Unit) {
    val localMap = currentComposer.currentCompositionLocalMap
    ComposeNode<LayoutNode, UiApplier>(
        factory = ComposeUiNode.Constructor as () -> LayoutNode,
        update = {
            set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            set(modifier, ComposeUiNode.SetModifier)
        },
        content = content,
    )
}
