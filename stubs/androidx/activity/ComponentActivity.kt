// Stand-in for androidx.activity's ComponentActivity and its back dispatcher, which are not served
// (an AAR): an Activity that hosts Compose content, hands the back press to the callbacks that the
// content registers (BackHandler), newest first, before the Activity's own handling, and sends the
// permission requests of its launchers with Activity.requestPermissions, handing each answer back.
package androidx.activity

import android.app.Activity
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeHost

open class ComponentActivity : Activity(), OnBackPressedDispatcherOwner {
    override val onBackPressedDispatcher = OnBackPressedDispatcher { super.onBackPressed() }
    /** The content that androidx.activity.compose.setContent shows. */
    var composeHost: ComposeHost? = null
    private val permissionCallbacks = mutableListOf<(Map<String, Boolean>) -> Unit>()

    /** A launcher whose request code is its place among the activity's launchers. */
    fun registerForActivityResult(contract: ActivityResultContracts.RequestMultiplePermissions, callback: (Map<String, Boolean>) -> Unit): ActivityResultLauncher<Array<String>> {
        // The request code is just the launcher's index in permissionCallbacks, whereas the real
        // androidx ActivityResultRegistry generates random request codes and
        // registerForActivityResult accepts any contract, not only RequestMultiplePermissions.
        val requestCode = permissionCallbacks.size
        permissionCallbacks += callback
        return object : ActivityResultLauncher<Array<String>>() {
            override fun launch(input: Array<String>) = requestPermissions(input, requestCode)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        permissionCallbacks.getOrNull(requestCode)?.invoke(permissions.indices.associate { permissions[it] to (grantResults[it] == PackageManager.PERMISSION_GRANTED) })
    }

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
