// Stand-in for Compose material3's AlertDialog (androidx.compose.material3), which is not served for
// Android: a Dialog with its icon, title, text and buttons.
package androidx.compose.material3

import android.view.View
import android.widget.LinearLayout
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.ViewNode

@Composable
fun AlertDialog(
    onDismissRequest: () -> Unit,
    confirmButton: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    dismissButton: (@Composable () -> Unit)? = null,
    icon: (@Composable () -> Unit)? = null,
    title: (@Composable () -> Unit)? = null,
    text: (@Composable () -> Unit)? = null,
) {
    // The dialog takes the theme's background, whereas Compose's AlertDialog defaults to its own
    // container colour.
    val background = MaterialTheme.colorScheme.background.toInt()
    ViewNode({ context -> LinearLayout(context).apply { orientation = LinearLayout.VERTICAL } }, modifier, { view: View ->
        view.setBackgroundColor(background)
    }, onDismissRequest = onDismissRequest) {
        icon?.invoke()
        title?.invoke()
        text?.invoke()
        Row {
            dismissButton?.invoke()
            confirmButton()
        }
    }
}
