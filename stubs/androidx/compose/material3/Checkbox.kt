// Stand-in for Compose material3's Checkbox (androidx.compose.material3), which is not served for
// Android: an Android CheckBox.
package androidx.compose.material3

import android.widget.CheckBox
import android.widget.CompoundButton
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.ViewNode

/** A CompoundButton that shows checked and asks onCheckedChange for a change; without one, the View leaves clicks to its parent. */
internal fun CompoundButton.control(checked: Boolean, onCheckedChange: ((Boolean) -> Unit)?, enabled: Boolean) {
    setOnCheckedChangeListener(null)
    isChecked = checked
    isEnabled = enabled
    isClickable = onCheckedChange != null
    if (onCheckedChange != null) {
        setOnCheckedChangeListener { button, value ->
            button.setOnCheckedChangeListener(null)
            button.isChecked = !value
            onCheckedChange(value)
            button.control(checked, onCheckedChange, enabled)
        }
    }
}

@Composable
fun Checkbox(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource? = null,
) {
    // interactionSource is not used here, unlike in Compose's Checkbox.
    ViewNode(::CheckBox, modifier, { view: CompoundButton -> view.control(checked, onCheckedChange, enabled) })
}
