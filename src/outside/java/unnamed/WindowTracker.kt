/*
 * Supplies two pointer-input blocks. trackPressedPointer keeps tracker's id and position on a
 * pressed pointer until none remain, then sets the id to PointerId(-1). detectPress consumes the
 * down, reports its position to onPress, and consumes the matching up unless the gesture is
 * cancelled.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.util.fastFilter
import androidx.compose.ui.util.fastFirstOrNull

// Follows one pressed pointer and moves on to another pressed pointer when it is lifted.
internal fun trackPressedPointer(tracker: PointerTracker): suspend AwaitPointerEventScope.() -> Unit = {
    val down = awaitFirstDown(requireUnconsumed = false)
    tracker.pointerId = down.id
    tracker.position = down.position
    while (true) {
        val pressed = awaitPointerEvent(PointerEventPass.Main).changes.fastFilter { it.pressed }
        // The tracked id is preferred; otherwise the change from pressed.u0() is adopted and
        // becomes the tracked pointer.
        val change = pressed.fastFirstOrNull { it.id == tracker.pointerId } ?: pressed.u0()
        if (change != null) {
            tracker.pointerId = change.id
            tracker.position = change.position
        }
        // Checked after the update, so the loop ends on the first event with no pressed pointers
        // and leaves -1 as the id.
        if (pressed.isEmpty()) {
            tracker.pointerId = PointerId(-1L)
            break
        }
    }
}

internal fun detectPress(onPress: (Offset) -> Unit): suspend AwaitPointerEventScope.() -> Unit = {
    val down = l()
    down.consume()
    onPress(down.position)
    val up = waitForUpOrCancellation(PointerEventPass.Main)
    if (up != null) {
        // waitForUpOrCancellation returns null on cancellation, and in that case nothing is
        // consumed.
        up.consume()
    }
}
