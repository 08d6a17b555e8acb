/*
 * Serializable values of the two groups, with a default for every field. A field absent from saved
 * data reads back as its default: count 60, colour #FFFFFF, switches off, empty texts and no
 * icons. The rows change these values only through copy with one field replaced.
 */
package unnamed

import info.garbetia.screenstream.R
import kotlinx.serialization.Serializable

/** The automation group's settings, which its rows (RowContentLambda's case 0) show: a count from 10 to 1800, a colour and three switches. */
@Serializable
data class RowSettings(
    @JvmField val count: Int = 60,
    @JvmField val color: ValueKey = ValueKey("#FFFFFF"),
    @JvmField val checked: Boolean = false,
    @JvmField val selected: Boolean = false,
    @JvmField val expanded: Boolean = false,
)

/** The web-page group's settings, which its rows show: a link's title and URL, whether the link shows, and its two icons. */
@Serializable
data class LinkSettings(
    @JvmField val title: String = "",
    @JvmField val url: String = "",
    @JvmField val enabled: Boolean = false,
    @JvmField val leadingIcon: IconValue = IconValue.None,
    @JvmField val trailingIcon: IconValue = IconValue.None,
)

/** A colour, as its "#RRGGBB" text. */
@Serializable
data class ValueKey(@JvmField val hex: String)

/** An icon that the web page's link can show: its name and its picture (none for None). */
enum class IconValue(@JvmField val label: Int, @JvmField val icon: Int) {
    /**
     * An icon of 0 marks no drawable, and IconChoice skips the picture for it.
     */
    None(R.string.mjpeg_pref_web_icon_none, 0),
    Link(R.string.mjpeg_pref_web_icon_link, R.drawable.mjpeg_icon_link),
    Info(R.string.mjpeg_pref_web_icon_info, R.drawable.info_24px),
}
