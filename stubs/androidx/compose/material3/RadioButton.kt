// Stand-in for Compose material3's RadioButton (androidx.compose.material3), which is not served for
// Android: an Android RadioButton.
package androidx.compose.material3

import android.widget.CompoundButton
import android.widget.RadioButton as RadioButtonView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.ViewNode

@Composable
fun RadioButton(selected: Boolean, onClick: (() -> Unit)?, modifier: Modifier = Modifier, enabled: Boolean = true) {
    // Android's RadioButton ignores clicks while checked, so onClick is not called then, unlike in
    // Compose.
    ViewNode(::RadioButtonView, modifier, { view: CompoundButton -> view.control(selected, onClick?.let { { _: Boolean -> it() } }, enabled) })
}
