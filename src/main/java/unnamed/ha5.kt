package unnamed

/** Told of each failure that a session's analytics record. */
fun interface ha5 {
    fun onFailure(failure: v85)
}
