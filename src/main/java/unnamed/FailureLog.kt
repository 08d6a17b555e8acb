/*
 * Logs at warning level, tagged with the owner's simple class name, as "offender: message".
 */
package unnamed

import android.util.Log

/** Writes an owner's failures to the Android log, under the owner's class name. */
class FailureLog(private val owner: Any) {
    fun warn(offender: String, message: String) {
        Log.w(owner.javaClass.simpleName, "$offender: $message")
    }
}
