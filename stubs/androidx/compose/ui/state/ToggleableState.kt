// Stand-in for Compose UI's ToggleableState (androidx.compose.ui.state), which is not served for
// Android: whether a toggle is on.
package androidx.compose.ui.state

/**
 * Unlike Compose's ToggleableState, there is no Indeterminate.
 */
enum class ToggleableState { On, Off }
