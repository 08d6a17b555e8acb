/*
 * Three reasons, each sent as its name string in the start and foreground failure events.
 */
package unnamed

/** Why a screen-capture session did not start or stay in the foreground. */
enum class SessionFailure {
    BLOCKED,
    PROJECTION_ACQUIRE_REJECTED,
    SCREEN_CAPTURE_START_BLOCKED,
}
