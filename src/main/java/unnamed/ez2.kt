package unnamed

import android.util.Log

/** Writes an owner's failures to the Android log, under the owner's class name. */
class ez2(private val owner: Any) {
    fun a(offender: String, message: String) {
        Log.w(owner.javaClass.simpleName, "$offender: $message")
    }
}
