// Stand-in for androidx.activity's ComponentActivity and its back dispatcher, which are not served
// (an AAR): an Activity that hosts Compose content and hands the back press to the callbacks that
// the content registers (BackHandler), newest first, before the Activity's own handling.
package androidx.activity

import android.app.Activity
import androidx.compose.ui.platform.ComposeHost

open class ComponentActivity : Activity(), OnBackPressedDispatcherOwner {
    override val onBackPressedDispatcher = OnBackPressedDispatcher { super.onBackPressed() }
    /** The content that androidx.activity.compose.setContent shows. */
    var composeHost: ComposeHost? = null

    @Deprecated("Deprecated in Android")
    override fun onBackPressed() {
        onBackPressedDispatcher.onBackPressed()
    }

    override fun onDestroy() {
        composeHost?.dispose()
        composeHost = null
        super.onDestroy()
    }
}

interface OnBackPressedDispatcherOwner {
    val onBackPressedDispatcher: OnBackPressedDispatcher
}

class OnBackPressedDispatcher(private val fallback: Runnable) {
    private val callbacks = ArrayDeque<OnBackPressedCallback>()

    fun addCallback(callback: OnBackPressedCallback) {
        callbacks.add(callback)
        callback.dispatcher = this
    }

    fun onBackPressed() {
        callbacks.lastOrNull { it.isEnabled }?.handleOnBackPressed() ?: fallback.run()
    }

    internal fun remove(callback: OnBackPressedCallback) {
        callbacks.remove(callback)
    }
}

abstract class OnBackPressedCallback(var isEnabled: Boolean) {
    internal var dispatcher: OnBackPressedDispatcher? = null

    abstract fun handleOnBackPressed()

    fun remove() {
        dispatcher?.remove(this)
    }
}
