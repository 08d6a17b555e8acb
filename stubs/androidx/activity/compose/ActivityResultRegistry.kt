// Stand-in for androidx.activity's Compose result launcher (androidx.activity.compose), which is not
// served (an AAR): a launcher of the activity's, remembered, that hands each answer to the latest
// onResult.
package androidx.activity.compose

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext

@Composable
fun rememberLauncherForActivityResult(
    contract: ActivityResultContracts.RequestMultiplePermissions,
    onResult: (Map<String, Boolean>) -> Unit,
): ActivityResultLauncher<Array<String>> {
    val activity = LocalContext.current as ComponentActivity
    val currentOnResult = rememberUpdatedState(onResult)
    // The real launcher is unregistered when it leaves the composition, but here the callback
    // stays in the activity's list.
    return remember(activity) { activity.registerForActivityResult(contract) { currentOnResult.value(it) } }
}
