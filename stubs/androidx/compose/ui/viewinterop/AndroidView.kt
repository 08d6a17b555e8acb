// Stand-in for Compose UI's AndroidView (androidx.compose.ui.viewinterop), which is not served for
// Android: a node shown by an Android View that the view mirror makes with factory and keeps up to
// date with update. ViewNode is the stand-in's own form of it, which the stand-in's components use.
package androidx.compose.ui.viewinterop

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposeNode
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.UiApplier

/**
 * Here update runs for every node on each sync of the mirror, not only when the state it reads
 * changes, as in Compose.
 */
@Composable
fun <T : View> AndroidView(factory: (Context) -> T, modifier: Modifier = Modifier, update: (T) -> Unit = {}) {
    ViewNode(factory, modifier, update)
}

@Suppress("UNCHECKED_CAST")
@Composable
fun <T : View> ViewNode(
    factory: ((Context) -> T)?,
    modifier: Modifier,
    update: (T) -> Unit,
    text: String? = null,
    onDismissRequest: (() -> Unit)? = null,
    content: @Composable () -> Unit = {},
) {
    ComposeNode<LayoutNode, UiApplier>(
        factory = ::LayoutNode,
        update = {
            set(factory) { this.factory = it }
            set(modifier) { this.modifier = it }
            set(update) { this.update = it as (View) -> Unit }
            set(text) { this.text = it }
            set(onDismissRequest) { this.onDismissRequest = it }
        },
        content = content,
    )
}
