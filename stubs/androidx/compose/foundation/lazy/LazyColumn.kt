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
    fun item(key: Any?, contentType: Any?, content: @Composable LazyItemScope.() -> Unit)
}

private class LazyListItems : LazyListScope, LazyItemScope {
    val items = mutableListOf<Pair<Any?, @Composable LazyItemScope.() -> Unit>>()

    override fun item(key: Any?, contentType: Any?, content: @Composable LazyItemScope.() -> Unit) {
        items += key to content
    }
}

@Composable
fun LazyColumn(modifier: Modifier = Modifier, content: LazyListScope.() -> Unit) {
    val list = LazyListItems().apply(content)
    Column(modifier) {
        list.items.forEachIndexed { index, (itemKey, itemContent) -> key(itemKey ?: index) { itemContent(list) } }
    }
}
