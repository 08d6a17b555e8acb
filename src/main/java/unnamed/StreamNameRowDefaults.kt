/*
 * One PreferenceItem, built when the object loads, ties the web-page group to two string resources
 * and an empty list.
 */
package unnamed

import info.garbetia.screenstream.R

/** The stream-name setting of the web-page group. */
object StreamNameRowDefaults {
    @JvmField
    val DEFAULT = PreferenceItem(SettingsGroup.WebPage, R.string.mjpeg_pref_web_stream_name_enabled, R.string.mjpeg_pref_web_stream_name_enabled_summary, emptyList())
}
