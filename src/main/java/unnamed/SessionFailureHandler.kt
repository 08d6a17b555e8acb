/*
 * Because this is a fun interface, a lambda can serve as it when a SessionEventTracker is built.
 */
package unnamed

/** Told of each failure that a session's analytics record. */
fun interface SessionFailureHandler {
    fun onFailure(failure: SessionFailure)
}
