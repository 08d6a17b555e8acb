/*
 * Content is a linked chain of ContentChain nodes, each holding a composable lambda and the node
 * it wraps. InterceptorLambda binds one ChainItem to one chain as a plain (Composer, Int) lambda.
 * ChainLambda tracks which keys are present while their effect lives; PredicateHolder tracks them
 * for good.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.internal.ComposableLambda

// What parts of the settings editors call whose owner the code does not show, with only the members
// that they call: RowContentLambda's case 1 (a content chain), NumberFormatUpdater's kind 0 (a
// picker) and LazyStringTask's case 2 (a class lookup). Nothing in the app reaches these parts.

/** A content, and the chain that it wraps. */
class ContentChain(@JvmField val inner: ContentChain?, private val content: ComposableLambda) {
    fun render(changed: Int, composer: Composer) {
        content.invoke(composer, changed)
    }
}

/** An item of a content chain: it shows the chain that it wraps. */
fun interface ChainItem {
    fun content(chain: ContentChain, composer: Composer, changed: Int)
}

/** A chain item's content around the chain that it wraps. */
class InterceptorLambda(private val item: ChainItem, private val chain: ContentChain, kind: Byte) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = item.content(chain, composer, changed)
}

/** The effect of a chain's key: the key is in shown while the chain shows. */
class ChainLambda(keys: Set<*>, private val key: Any?, private val shown: MutableSet<Any?>, state: Any?, kind: Byte) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // The key is added when the effect enters and removed on dispose. A set keeps one copy, so
        // if two effects share a key, the first dispose removes it for both.
        shown.add(key)
        return scope.onDispose { shown.remove(key) }
    }
}

/** Lets each item through once. */
class PredicateHolder(size: Int) {
    private val seen = HashSet<Any?>(size)

    /**
     * HashSet.add is true only the first time: test("a") gives true, then false for every later
     * "a". null counts as an item too.
     */
    fun test(item: Any?) = seen.add(item)
}

/** A picker of a value. */
fun interface PickerState {
    fun select(value: Int)
}

object ClassLookup {
    @JvmStatic
    fun lookup(name: String): Class<*> = Class.forName(name)
}
