// Stand-in for Compose material3's adaptive navigation suite
// (androidx.compose.material3.adaptive.navigationsuite), which is not served for Android: the content,
// then a row of the navigation items, each a clickable column of its icon and label, selected as given.
package androidx.compose.material3.adaptive.navigationsuite

import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewElement

/**
 * Unlike material3's item, enabled and label have no defaults, and there is no modifier, badge or
 * alwaysShowLabel.
 */
interface NavigationSuiteScope {
    fun item(selected: Boolean, onClick: () -> Unit, icon: @Composable () -> Unit, enabled: Boolean, label: (@Composable () -> Unit)?)

    companion object {
        /** The item, for Java callers that hand in composable lambdas as they are. */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun item(scope: NavigationSuiteScope, selected: Boolean, onClick: () -> Unit, icon: Any, enabled: Boolean, label: Any?) =
            scope.item(selected, onClick, icon as @Composable () -> Unit, enabled, label as (@Composable () -> Unit)?)
    }
}

private class NavigationItem(val selected: Boolean, val onClick: () -> Unit, val icon: @Composable () -> Unit, val enabled: Boolean, val label: (@Composable () -> Unit)?)

private class NavigationItems : NavigationSuiteScope {
    val items = mutableListOf<NavigationItem>()

    override fun item(selected: Boolean, onClick: () -> Unit, icon: @Composable () -> Unit, enabled: Boolean, label: (@Composable () -> Unit)?) {
        items += NavigationItem(selected, onClick, icon, enabled, label)
    }
}

/**
 * material3 picks a bar, rail or drawer by window size; this always puts the items in a row below
 * the content.
 */
@Composable
fun NavigationSuiteScaffold(navigationSuiteItems: NavigationSuiteScope.() -> Unit, modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    val items = NavigationItems().apply(navigationSuiteItems).items
    Column(modifier) {
        content()
        Row {
            items.forEach { item ->
                Column(Modifier.weight(1f).clickable(item.enabled, item.onClick).then(Selected(item.selected))) {
                    item.icon()
                    item.label?.invoke()
                }
            }
        }
    }
}

private class Selected(val selected: Boolean) : ViewElement {
    override fun applyTo(view: View, density: Float) {
        view.isSelected = selected
    }
}
