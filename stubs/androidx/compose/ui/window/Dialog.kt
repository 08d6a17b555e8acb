// Stand-in for Compose UI's Dialog (androidx.compose.ui.window), which is not served for Android:
// its content in a window of its own (the view mirror shows it in an Android Dialog), on the theme's
// background.
package androidx.compose.ui.window

import android.view.View
import android.widget.LinearLayout
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.ViewNode

/**
 * Unlike Compose's Dialog, this takes no DialogProperties.
 */
@Composable
fun Dialog(onDismissRequest: () -> Unit, content: @Composable () -> Unit) {
    val background = MaterialTheme.colorScheme.background.toInt()
    ViewNode({ context -> LinearLayout(context).apply { orientation = LinearLayout.VERTICAL } }, Modifier, { view: View ->
        view.setBackgroundColor(background)
    }, onDismissRequest = onDismissRequest, content = content)
}
