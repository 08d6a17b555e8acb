package unnamed

/** The key of a pending consent session: the app's package, the activity's class and the display. */
data class ConsentKey(val packageName: String, val className: String, val displayId: Int)
