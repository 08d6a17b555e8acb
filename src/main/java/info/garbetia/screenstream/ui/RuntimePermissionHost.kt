package info.garbetia.screenstream.ui

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import info.garbetia.screenstream.settings.AppSettings
import kotlinx.coroutines.runBlocking
import org.koin.java.KoinJavaComponent
import unnamed.MultiStepLambda
import unnamed.Permission
import unnamed.PermissionStates
import unnamed.RuntimePermissionRequest

/**
 * Asks for the runtime permissions that the app needs while they are missing: at the app's start,
 * on Android 13 and later, the notification permission. The answer comes back through the launcher
 * (MultiStepLambda kind 1) to onPermissionsResult.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun RuntimePermissionHost() {
    val activity = LocalContext.current as Activity
    val appSettings = remember { KoinJavaComponent.get<AppSettings>(AppSettings::class.java) }
    val pending = remember(activity, PermissionStates(activity, 28) as () -> MutableState<Permission?>)
    val observed = remember(appSettings, PermissionStates(appSettings, 29) as () -> MutableState<List<String>>)
    val asking = remember { mutableStateOf(false) }
    val request = remember { mutableMapOf<String, Permission>() }
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions(),
        MultiStepLambda(pending, observed, activity, appSettings, asking, request, 1) as (Map<String, Boolean>) -> Unit)
    SideEffect(RuntimePermissionRequest(activity, pending, observed, appSettings, asking, request, 1) as () -> Unit)
    SideEffect(RuntimePermissionRequest(launcher, pending, observed, request, activity, asking, 2) as () -> Unit)
}

/**
 * While no request is out, puts the permission still to ask for in the next one. The activity, the
 * observed rationales and the app's settings are not needed for it.
 */
fun requestPermissions(
    activity: Activity,
    pending: MutableState<Permission?>,
    observed: MutableState<List<String>>,
    appSettings: AppSettings,
    asking: MutableState<Boolean>,
    request: MutableMap<String, Permission>,
) {
    val permission = pending.value ?: return
    if (!asking.value) request[permission.permission] = permission
}

/** Sends the request through the launcher, once it holds permissions and while no other is out. */
fun handlePermissionResults(
    launcher: ActivityResultLauncher<Array<String>>,
    pending: MutableState<Permission?>,
    observed: MutableState<List<String>>,
    request: MutableMap<String, Permission>,
    activity: Activity,
    asking: MutableState<Boolean>,
) {
    if (request.isEmpty() || asking.value) return
    asking.value = true
    launcher.launch(request.keys.toTypedArray())
}

/**
 * The answer to the request, as MultiStepLambda kind 1 hands it on: its permissions are not asked
 * for again at this start, and the refused ones whose rationale the system now shows are recorded
 * in the app's settings.
 */
fun onPermissionsResult(
    pending: MutableState<Permission?>,
    observed: MutableState<List<String>>,
    activity: Activity,
    appSettings: AppSettings,
    asking: MutableState<Boolean>,
    request: MutableMap<String, Permission>,
    result: Map<String, Boolean>,
) {
    if (pending.value?.permission in result) pending.value = null
    request.keys.removeAll(result.keys)
    asking.value = false
    val shown = result.filter { (permission, granted) -> !granted && activity.shouldShowRequestPermissionRationale(permission) }.keys - observed.value
    if (shown.isEmpty()) return
    observed.value += shown
    runBlocking { appSettings.updateData { it.copy(permissionsWithObservedRationale = it.permissionsWithObservedRationale + shown) } }
}
