package unnamed

/**
 * A setting as the settings search sees it: its group, its title and summary, and the other texts
 * that it shows, as string resources.
 */
class PreferenceItem(val category: SettingsGroup, val title: Int, val summary: Int, val texts: List<Int>)
