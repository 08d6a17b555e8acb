/*
 * Holds a shared composable for the settings list when a search finds nothing. It is one padded
 * line of text from a string resource, built once as a static field.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import info.garbetia.screenstream.R

object ProviderHolder {
    /** The MJPEG screen's item shown when the settings search matches no setting. */
    @JvmField
    val EMPTY_RESULTS: @Composable LazyItemScope.() -> Unit = {
        Text(stringResource(R.string.mjpeg_settings_search_empty), Modifier.padding(16.dp, 12.dp))
    }
}
