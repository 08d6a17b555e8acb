/*
 * Keeps the sub-screen in Compose state, so composables that read subScreen recompose when a click
 * sets or clears it.
 */
package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** The sub-screen open in the tab shown (such as the language settings), or null for the tab's own screen. */
class TabState {
    var subScreen: String? by mutableStateOf(null)
}
