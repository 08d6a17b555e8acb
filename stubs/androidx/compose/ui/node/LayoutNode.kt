// Stand-in for Compose UI's layout nodes (androidx.compose.ui.node), which are not served for
// Android. The real Compose runtime builds a tree of these through UiApplier; each node says which
// Android View shows it (factory, update), how it lays out its children (measurePolicy) and what its
// modifier asks for, and platform/ComposeHost.kt mirrors the tree into those Views.
package androidx.compose.ui.node

import android.content.Context
import android.view.View
import androidx.compose.runtime.AbstractApplier
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

interface ComposeUiNode {
    var measurePolicy: MeasurePolicy
    var modifier: Modifier
    var compositeKeyHash: Int
    var compositionLocalMap: CompositionLocalMap

    companion object {
        val Constructor: () -> ComposeUiNode = { LayoutNode() }
        val SetMeasurePolicy: ComposeUiNode.(MeasurePolicy) -> Unit = { measurePolicy = it }
        val SetModifier: ComposeUiNode.(Modifier) -> Unit = { modifier = it }
        val SetResolvedCompositionLocals: ComposeUiNode.(CompositionLocalMap) -> Unit = { compositionLocalMap = it }
        val SetCompositeKeyHash: ComposeUiNode.(Int) -> Unit = { compositeKeyHash = it }
    }
}

/**
 * Unlike Compose's LayoutNode, which is internal, this is public, and it measures nothing itself.
 */
class LayoutNode : ComposeUiNode {
    override var measurePolicy: MeasurePolicy = MeasurePolicy.Column
    override var modifier: Modifier = Modifier
    override var compositeKeyHash: Int = 0
    override var compositionLocalMap: CompositionLocalMap = CompositionLocalMap.Empty
    /** Makes the View that shows this node; null for a plain layout (a LinearLayout). */
    var factory: ((Context) -> View)? = null
    /** Brings the View up to date with the node's values, after each change. */
    var update: ((View) -> Unit)? = null
    /** What a text node shows, so that a button can show the texts of its content as its label. */
    var text: String? = null
    /** Set for a node shown in a window of its own (a dialog), not inside its parent's View: called when the user dismisses it. */
    var onDismissRequest: (() -> Unit)? = null
    val children = mutableListOf<LayoutNode>()
    var view: View? = null

    /** The texts of this node and of its content, in order. */
    fun texts(): List<String> = listOfNotNull(text) + children.flatMap { it.texts() }
}

/**
 * Compose's UiApplier tells the root's owner in onEndChanges; this one calls onChanged after each
 * batch of changes instead.
 */
class UiApplier(root: LayoutNode, private val onChanged: () -> Unit) : AbstractApplier<LayoutNode>(root) {
    override fun insertTopDown(index: Int, instance: LayoutNode) {}

    override fun insertBottomUp(index: Int, instance: LayoutNode) {
        current.children.add(index, instance)
    }

    override fun remove(index: Int, count: Int) {
        current.children.remove(index, count)
    }

    override fun move(from: Int, to: Int, count: Int) {
        current.children.move(from, to, count)
    }

    override fun onClear() {
        root.children.clear()
    }

    override fun onEndChanges() {
        onChanged()
    }
}
