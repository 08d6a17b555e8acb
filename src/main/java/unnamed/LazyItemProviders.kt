/*
 * Plain holders for lazy-list content, plus an index lookup over intervals that ascend by their
 * start.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

// The lazy list and grid item providers and the screen entry whose items ComposeContentLambda2's
// cases 0 to 2 compose: an item's interval is found by its index, and the index inside the
// interval is handed to the interval's content.

class ItemListScope(@JvmField val content: IntervalContent, @JvmField val itemScope: Any)

class GridScope(@JvmField val content: IntervalContent)

class IntervalContent(@JvmField val intervals: IntervalList)

/**
 * entryAt scans from the end, so the entries must ascend by startIndex. With starts 0, 3 and 7,
 * index 5 gets the entry at 3 and lies 2 inside it. An index below the first start, or an empty
 * list, throws NoSuchElementException.
 */
class IntervalList(private val entries: List<Entry>) {
    /** The interval that holds the item at index: the last one that starts at or before it. */
    fun entryAt(index: Int): Entry = entries.last { it.startIndex <= index }
}

class Entry(@JvmField val startIndex: Int, @JvmField val value: Any)

class ItemContent(@JvmField val content: ComposableLambda)

class KeyedItem(@JvmField val content: ComposableLambda)

object GridItemScope

interface ScreenEntry {
    fun render(changed: Int, composer: Composer)
}
