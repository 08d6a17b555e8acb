/*
 * Keeps one chevron painter, made once when the object is first loaded, then shared by every group
 * header.
 */
package unnamed

import androidx.compose.ui.graphics.painter.Painter
import info.garbetia.screenstream.R

object SettingsIcons {
    /** The icon at the end of a settings group's header, which opens and shuts the group. */
    @JvmField
    val defaultIcon = Painter(R.drawable.mjpeg_icon_chevron)
}
