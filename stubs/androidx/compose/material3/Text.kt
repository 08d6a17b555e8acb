// Stand-in for Compose material3's Text (androidx.compose.material3), which is not served for
// Android: a TextView.
package androidx.compose.material3

import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.ViewNode

/**
 * Unlike material3's Text, this has no style or fontSize parameters.
 */
@Composable
fun Text(text: String, modifier: Modifier = Modifier, color: Long = 0) {
    val textColor = textColor(color)
    ViewNode(::TextView, modifier, { view: TextView ->
        view.text = text
        view.setTextColor(textColor)
    }, text = text)
}
