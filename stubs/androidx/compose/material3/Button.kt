// Stand-in for Compose material3's buttons (androidx.compose.material3), which is not served for
// Android: an Android Button whose label is the texts of its content.
package androidx.compose.material3

import android.widget.Button as ButtonView
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.ViewNode

@Composable
fun Button(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, content: @Composable RowScope.() -> Unit) {
    ViewNode(::ButtonView, modifier, { view: ButtonView ->
        view.isEnabled = enabled
        view.setOnClickListener { onClick() }
    }) { Row(content = content) }
}

/**
 * This is the same as Button, whereas Compose's TextButton has no filled container.
 */
@Composable
fun TextButton(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, content: @Composable RowScope.() -> Unit) =
    Button(onClick, modifier, enabled, content)
