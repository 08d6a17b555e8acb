/*
 * Builds one PreferenceItem per setting and gathers the items per group in display order. Each
 * item pairs its group with title and summary string ids and a list of extra ids. Each item is a
 * single object reached through a JvmField INSTANCE. The controls read title, summary and
 * texts[0], so an error message must stay first in its list.
 */
package unnamed

import info.garbetia.screenstream.R

// The settings of the automation and web-page groups, as the search and RowContentLambda see them.

object CountRowItem {
    /**
     * texts[0] is the out-of-range error that CountDialog shows.
     */
    @JvmField
    val INSTANCE = PreferenceItem(SettingsGroup.Automation, R.string.mjpeg_pref_automation_count, R.string.mjpeg_pref_automation_count_summary, listOf(R.string.mjpeg_pref_automation_count_error))
}

object ColorRowItem {
    /**
     * texts[0] is the error that ColorDialog shows for text that is not six hex digits.
     */
    @JvmField
    val INSTANCE = PreferenceItem(SettingsGroup.Automation, R.string.mjpeg_pref_automation_color, R.string.mjpeg_pref_automation_color_summary, listOf(R.string.mjpeg_pref_automation_color_error))
}

object CheckedRowItem {
    @JvmField
    val INSTANCE = PreferenceItem(SettingsGroup.Automation, R.string.mjpeg_pref_automation_checked, R.string.mjpeg_pref_automation_checked_summary, emptyList())
}

object SelectedRowItem {
    @JvmField
    val INSTANCE = PreferenceItem(SettingsGroup.Automation, R.string.mjpeg_pref_automation_selected, R.string.mjpeg_pref_automation_selected_summary, emptyList())
}

object ExpandedRowItem {
    @JvmField
    val INSTANCE = PreferenceItem(SettingsGroup.Automation, R.string.mjpeg_pref_automation_expanded, R.string.mjpeg_pref_automation_expanded_summary, emptyList())
}

object TitleRowItem {
    @JvmField
    val INSTANCE = PreferenceItem(SettingsGroup.WebPage, R.string.mjpeg_pref_web_title, R.string.mjpeg_pref_web_title_summary, emptyList())
}

object UrlRowItem {
    /**
     * Its extras are the enabled switch's own label and summary ids, which urlField shows under
     * the URL.
     */
    @JvmField
    val INSTANCE = PreferenceItem(SettingsGroup.WebPage, R.string.mjpeg_pref_web_url, R.string.mjpeg_pref_web_url_summary, listOf(R.string.mjpeg_pref_web_enabled, R.string.mjpeg_pref_web_enabled_summary))
}

object LeadingIconRowItem {
    /**
     * The extras are every icon's label in IconValue order; both icon items share one summary.
     */
    @JvmField
    val INSTANCE = PreferenceItem(SettingsGroup.WebPage, R.string.mjpeg_pref_web_leading_icon, R.string.mjpeg_pref_web_icon_summary, IconValue.entries.map { it.label })
}

object TrailingIconRowItem {
    @JvmField
    val INSTANCE = PreferenceItem(SettingsGroup.WebPage, R.string.mjpeg_pref_web_trailing_icon, R.string.mjpeg_pref_web_icon_summary, IconValue.entries.map { it.label })
}

/** The automation group's settings, in its order. */
object RowItems {
    @JvmField
    val items = listOf(CountRowItem.INSTANCE, ColorRowItem.INSTANCE, CheckedRowItem.INSTANCE, SelectedRowItem.INSTANCE, ExpandedRowItem.INSTANCE)
}

/** The web-page group's settings, in its order. */
object LinkItems {
    @JvmField
    val items = listOf(TitleRowItem.INSTANCE, UrlRowItem.INSTANCE, LeadingIconRowItem.INSTANCE, TrailingIconRowItem.INSTANCE)
}
