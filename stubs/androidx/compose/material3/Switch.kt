// Stand-in for Compose material3's Switch (androidx.compose.material3), which is not served for
// Android: an Android Switch.
package androidx.compose.material3

import android.widget.CompoundButton
import android.widget.Switch as SwitchView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.ViewNode

/**
 * Unlike material3's Switch, this takes no thumbContent, colors or interactionSource.
 */
@Composable
fun Switch(checked: Boolean, onCheckedChange: ((Boolean) -> Unit)?, modifier: Modifier = Modifier, enabled: Boolean = true) {
    ViewNode(::SwitchView, modifier, { view: CompoundButton -> view.control(checked, onCheckedChange, enabled) })
}
