/*
 * Shared settings-screen helpers: a collapsible group card that composes its content only when it
 * is needed, and a strict integer parser for text fields.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import java.text.NumberFormat
import java.text.ParsePosition

object LayoutUtil {
    /**
     * A settings group's card: a header with the group's icon, its title and the icon that opens and
     * shuts it (a click on the header does: onToggle gets the new state), then the group's content
     * while it is open, or while a search filters the settings.
     */
    @JvmStatic
    @Composable
    fun settingsGroup(expanded: Boolean, onToggle: (Boolean) -> Unit, hasFilter: Boolean, section: SettingsGroup, iconRes: Int, icon: Painter, content: @Composable () -> Unit) {
        // The click passes the flipped state out and changes nothing here, so the caller owns
        // expanded and must feed the new value back.
        Row(Modifier.clickable { onToggle(!expanded) }.padding(16.dp, 12.dp)) {
            Icon(painterResource(iconRes), null, Modifier.size(24.dp))
            // weight(1f) gives the title the width that is left over, which pushes the trailing
            // icon to the row's end.
            Text(stringResource(section.title), Modifier.weight(1f).padding(16.dp, 0.dp))
            Icon(icon, null, Modifier.size(24.dp))
        }
        // An active search shows the content even of a collapsed group, so matching settings are
        // not hidden.
        if (expanded || hasFilter) content()
    }

    /** The whole text as an int, read with the format; null if it is not one. */
    @JvmStatic
    fun parseInteger(text: String, format: NumberFormat): Int? {
        val position = ParsePosition(0)
        // parse returns null when no number starts the text, which includes empty text.
        val number = format.parse(text, position) ?: return null
        // Both the whole text and a whole value are required. For "12ab", parsing stops at index 2
        // of 4, and a parsed 1.5 differs from 1, so each of these gives null.
        if (position.index != text.length || number.toDouble() != number.toLong().toDouble()) return null
        // A value outside Int's range, such as 3000000000, gives null instead of wrapping.
        return number.toLong().takeIf { it in Int.MIN_VALUE..Int.MAX_VALUE }?.toInt()
    }
}
