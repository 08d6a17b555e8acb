// Stand-in for Compose material3's CircularProgressIndicator (androidx.compose.material3), which is
// not served for Android: an Android ProgressBar that spins.
package androidx.compose.material3

import android.widget.ProgressBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.ViewNode

/**
 * This takes no color or strokeWidth.
 */
@Composable
fun CircularProgressIndicator(modifier: Modifier = Modifier) {
    ViewNode(::ProgressBar, modifier, { _: ProgressBar -> })
}
