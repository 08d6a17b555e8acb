/*
 * The settings groups; each constant carries the string resource shown as that group's title.
 */
package unnamed

import info.garbetia.screenstream.R

/** The MJPEG settings' groups, in the screen's order, with their titles; a setting is in one of them. */
enum class SettingsGroup(@JvmField val title: Int) {
    Image(R.string.mjpeg_pref_group_image),
    Automation(R.string.mjpeg_pref_group_automation),
    Connection(R.string.mjpeg_pref_group_connection),
    WebPage(R.string.mjpeg_pref_group_webpage),
    Access(R.string.mjpeg_pref_group_access),
}
