/*
 * Search helpers: of turns a query into the set of matching items, and contains asks whether a
 * group has any of them.
 */
package unnamed

import android.content.Context

/**
 * The MJPEG screen's settings search: the settings (their PreferenceItems) whose texts hold the query,
 * both folded by TextNormalizer. A null filter (no query) lets every group through; otherwise a group
 * shows with its matching settings only, and an empty filter matches none.
 */
object SettingsFilter {
    /**
     * An empty set hides every group, since no item in it can match a category.
     */
    @JvmStatic
    fun contains(filter: Set<*>?, group: SettingsGroup): Boolean = filter == null || filter.any { (it as PreferenceItem).category == group }

    fun of(query: String, items: List<PreferenceItem>, context: Context): Set<PreferenceItem>? {
        val folded = TextNormalizer.normalize(query)
        // An empty folded query means there is no search, so the result is null rather than an
        // empty set.
        if (folded.isEmpty()) return null
        return items.filterTo(LinkedHashSet()) { item ->
            (listOf(item.title, item.summary) + item.texts).any { TextNormalizer.normalize(context.getString(it)).contains(folded) }
        }
    }
}
