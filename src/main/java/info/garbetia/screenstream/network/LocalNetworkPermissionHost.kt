package info.garbetia.screenstream.network

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import io.screenstream.mjpeg.MjpegState
import org.koin.java.KoinJavaComponent
import unnamed.NetworkError
import unnamed.NetworkMonitor

/**
 * The stream screen's local-network permission dialog, shown while the stream's network monitor
 * finds the permission missing: "open settings" opens the app's settings, "try again" has the
 * monitor check again. With the permission granted and its app op still off, which the system will
 * not ask about again and only the app's settings turn back on, it shows the off title and the
 * settings message.
 */
@Composable
fun LocalNetworkPermissionHost() {
    val mjpegState = remember { KoinJavaComponent.get<MjpegState>(MjpegState::class.java) }
    val addressState by mjpegState.addressState.collectAsState()
    var dismissed by remember(addressState) { mutableStateOf(false) }
    if (addressState.error != NetworkError.PermissionDenied || dismissed) return
    val context = LocalContext.current
    val off = context.checkSelfPermission(NetworkMonitor.LOCAL_NETWORK_PERMISSION) == PackageManager.PERMISSION_GRANTED
    AlertDialog(
        onDismissRequest = { dismissed = true },
        confirmButton = { TextButton({ mjpegState.networkMonitor?.checkAgain() }, content = ComposableSingletons.tryAgainButtonLambda) },
        dismissButton = {
            TextButton({
                context.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null)))
            }, content = ComposableSingletons.openSettingsButtonLambda)
        },
        icon = if (off) ComposableSingletons.infoIconAltLambda else ComposableSingletons.infoIconLambda,
        title = if (off) ComposableSingletons.localNetworkOffTitleLambda else ComposableSingletons.localNetworkTitleLambda,
        text = if (off) ComposableSingletons.localNetworkSettingsMessageLambda else ComposableSingletons.localNetworkMessageLambda,
    )
}
