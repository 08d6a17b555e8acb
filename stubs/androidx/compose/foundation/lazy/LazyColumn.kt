// Stand-in for Compose foundation's lazy list (androidx.compose.foundation.lazy), which is not
// served for Android: the items are all composed, in order, into one column, which the activity's
// ScrollView scrolls.
package androidx.compose.foundation.lazy

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier

interface LazyItemScope

interface LazyListScope {
    /**
     * Only item is offered here, whereas Compose's LazyListScope also has items.
     */
    fun item(key: Any?, contentType: Any?, content: @Composable LazyItemScope.() -> Unit)
}

/** Items one after the other, as intervals: each a number of items and what they share. */
class MutableIntervalList<T> {
    internal val intervals = mutableListOf<Pair<Int, T>>()

    fun addInterval(size: Int, value: T) {
        if (size > 0) intervals += size to value
    }
}

/** The items of an interval, by their index in it: the key of each, its content type and its content. */
class LazyListInterval(val key: ((Int) -> Any)?, val type: (Int) -> Any?, val item: @Composable LazyItemScope.(Int) -> Unit)

/** What a list's content adds to it. */
class LazyListIntervalContent(content: LazyListScope.() -> Unit) : LazyListScope, LazyItemScope {
    @JvmField val intervals = MutableIntervalList<LazyListInterval>()

    init {
        content()
    }

    override fun item(key: Any?, contentType: Any?, content: @Composable LazyItemScope.() -> Unit) {
        intervals.addInterval(1, LazyListInterval(key?.let { { _: Int -> it } }, { contentType }, { content() }))
    }
}

@Composable
fun LazyColumn(modifier: Modifier = Modifier, content: LazyListScope.() -> Unit) {
    val list = LazyListIntervalContent(content)
    Column(modifier) {
        var index = 0
        for ((size, interval) in list.intervals.intervals) {
            for (i in 0 until size) {
                // Duplicate keys are not checked here, whereas Compose's LazyColumn throws on
                // them.
                key(interval.key?.invoke(i) ?: index) { interval.item(list, i) }
                index++
            }
        }
    }
}
