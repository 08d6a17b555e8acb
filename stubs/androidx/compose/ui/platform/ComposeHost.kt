// Stand-in for Compose UI's Android host (androidx.compose.ui.platform: AndroidComposeView, its
// frame clock and snapshot manager, LocalContext, LocalConfiguration), which is not served for
// Android. The real Compose runtime composes the content into a tree of layout nodes; after each
// change the tree is mirrored into plain Android Views in the activity: layouts as LinearLayouts in
// a ScrollView, each other node as the View its factory makes, and nodes with their own window as
// Dialogs.
package androidx.compose.ui.platform

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.compose.runtime.BroadcastFrameClock
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composition
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.UiApplier
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

val LocalContext = staticCompositionLocalOf<Context> { error("CompositionLocal LocalContext not present") }

val LocalConfiguration = staticCompositionLocalOf<Configuration> { error("CompositionLocal LocalConfiguration not present") }

/** A modifier element that acts on the View of its node: listeners, padding, description. */
interface ViewElement : Modifier.Element {
    fun applyTo(view: View, density: Float)
}

/** A modifier element that sizes the View of its node in its LinearLayout parent. */
interface LayoutElement : Modifier.Element {
    fun applyTo(params: LinearLayout.LayoutParams, vertical: Boolean, density: Float)
}

/** Composes content in an activity and shows it there, until dispose. */
class ComposeHost(activity: Activity, parent: CompositionContext?, content: @Composable () -> Unit) {
    private val handler = Handler(Looper.getMainLooper())
    private val main = object : CoroutineDispatcher() {
        override fun dispatch(context: CoroutineContext, block: Runnable) {
            handler.post(block)
        }
    }
    private lateinit var clock: BroadcastFrameClock
    private val scope: CoroutineScope
    private val recomposer: Recomposer
    private val applyPending = AtomicBoolean()
    private val writes = Snapshot.registerGlobalWriteObserver {
        if (applyPending.compareAndSet(false, true)) {
            handler.post {
                applyPending.set(false)
                Snapshot.sendApplyNotifications()
            }
        }
    }
    private val mirror = ViewMirror(activity)
    private val root = LayoutNode()
    private val composition: Composition

    init {
        // Frames are sent as soon as the main looper reaches them, not on display vsync through
        // Choreographer as in Compose.
        clock = BroadcastFrameClock { handler.post { clock.sendFrame(System.nanoTime()) } }
        scope = CoroutineScope(SupervisorJob() + main + clock)
        recomposer = Recomposer(scope.coroutineContext)
        scope.launch { recomposer.runRecomposeAndApplyChanges() }
        // Compose lays content out in one AndroidComposeView that fills the window; here every
        // screen scrolls vertically inside a ScrollView.
        activity.setContentView(ScrollView(activity).apply { addView(mirror.content) })
        composition = Composition(UiApplier(root) { mirror.sync(root) }, parent ?: recomposer)
        composition.setContent { CompositionLocalProvider(LocalContext provides activity, LocalConfiguration provides activity.resources.configuration, content = content) }
    }

    fun dispose() {
        composition.dispose()
        writes.dispose()
        recomposer.cancel()
        scope.cancel()
        mirror.sync(root)
    }
}

private class ViewMirror(private val context: Context) {
    val content = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    private val density = context.resources.displayMetrics.density
    private val dialogs = mutableMapOf<LayoutNode, Dialog>()

    fun sync(root: LayoutNode) {
        val shown = mutableSetOf<LayoutNode>()
        place(content, root.children, shown)
        (dialogs.keys - shown).forEach { dialogs.remove(it)!!.dismiss() }
    }

    private fun viewOf(node: LayoutNode, shown: MutableSet<LayoutNode>): View {
        val factory = node.factory
        val view = node.view ?: (factory?.invoke(context) ?: LinearLayout(context)).also { node.view = it }
        if (factory == null) {
            view as LinearLayout
            view.orientation = node.measurePolicy.orientation
            view.gravity = node.measurePolicy.gravity
            view.setOnClickListener(null)
            view.isClickable = false
        }
        node.update?.invoke(view)
        node.modifier.foldIn(Unit) { _, element -> if (element is ViewElement) element.applyTo(view, density) }
        if (view is TextView) {
            if (node.text == null && node.children.isNotEmpty()) view.text = node.texts().joinToString(" ")
        } else if (view is ViewGroup) {
            place(view, node.children, shown)
        }
        return view
    }

    /** Puts the Views of the nodes in the group, in order, and shows the nodes that have a window of their own. */
    private fun place(group: ViewGroup, nodes: List<LayoutNode>, shown: MutableSet<LayoutNode>) {
        val inside = nodes.filter { it.onDismissRequest == null }
        inside.forEachIndexed { index, node ->
            val view = viewOf(node, shown)
            val vertical = (group as? LinearLayout)?.orientation != LinearLayout.HORIZONTAL
            // Here a child of a column fills its width, while in Compose a child of a Column wraps
            // its content unless a modifier says otherwise.
            val params = LinearLayout.LayoutParams(if (vertical) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            node.modifier.foldIn(Unit) { _, element -> if (element is LayoutElement) element.applyTo(params, vertical, density) }
            if (group.getChildAt(index) !== view) {
                (view.parent as? ViewGroup)?.removeView(view)
                group.addView(view, index, params)
            } else {
                view.layoutParams = params
            }
        }
        while (group.childCount > inside.size) group.removeViewAt(inside.size)
        nodes.filter { it.onDismissRequest != null }.forEach { node ->
            shown += node
            val view = viewOf(node, shown)
            // A cancel closes the Android Dialog at once, whereas Compose's Dialog stays up until
            // onDismissRequest takes it out of the composition.
            val dialog = dialogs.getOrPut(node) { Dialog(context).apply { setContentView(view); show() } }
            dialog.setOnCancelListener { node.onDismissRequest?.invoke() }
        }
    }
}
