package unnamed

/** The settings group that a setting is in. */
enum class PreferenceCategory { Image, WebPage }
