/*
 * Holds the shown tab as Compose state, so composables that read it recompose when it changes, and
 * holds one TabState for the tab screens.
 */
package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import info.garbetia.screenstream.ui.AppTab

/** The app's navigation: the tab shown, and the state of its screens. */
class AppNavigator {
    /**
     * Starts on AppTab.initial().
     */
    var tab: AppTab by mutableStateOf(AppTab.initial())
    val tabState = TabState()
}
