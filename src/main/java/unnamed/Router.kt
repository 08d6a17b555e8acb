/*
 * Shows each string as a long toast through the held Context, so it must be called from a thread
 * with a Looper.
 */
package unnamed

import android.content.Context
import android.widget.Toast

/** Shows the MJPEG screen's messages, such as a settings group's failed save, as toasts. */
class Router(private val context: Context) {
    fun show(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }
}
