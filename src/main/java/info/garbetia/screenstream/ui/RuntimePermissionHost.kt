package info.garbetia.screenstream.ui

import android.app.Activity
import androidx.compose.runtime.State
import info.garbetia.screenstream.settings.AppSettings

/**
 * The answer to a runtime-permission request, as MultiStepLambda kind 1 hands it on: the callback
 * of each requested permission learns whether the user granted it. The request's other values (its
 * states, the activity and the app's settings) are not needed for it.
 */
fun onPermissionsResult(
    first: State<*>,
    second: State<*>,
    activity: Activity,
    appSettings: AppSettings,
    fifth: State<*>,
    callbacks: Map<String, (Boolean) -> Unit>,
    result: Map<String, Boolean>,
) {
    result.forEach { (permission, granted) -> callbacks[permission]?.invoke(granted) }
}
