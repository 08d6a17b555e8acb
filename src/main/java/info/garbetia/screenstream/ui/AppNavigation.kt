package info.garbetia.screenstream.ui

import android.content.Intent
import android.provider.Settings
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScaffold
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import info.garbetia.screenstream.R
import info.garbetia.screenstream.mjpeg.ui.MjpegScreen
import info.garbetia.screenstream.network.LocalNetworkPermissionHost
import info.garbetia.screenstream.ui.settings.SettingsScreen
import unnamed.AppNavigator
import unnamed.MultiCaseLambda

/**
 * The app's tabs and the screen of the current one; the last navigation item manages the system's
 * screen mirroring, in the system's cast settings.
 */
@Composable
fun AppNavigation(appNavigator: AppNavigator, modifier: Modifier) {
    val context = LocalContext.current
    val onManageMirrorSystemControl = remember(context) {
        { context.startActivity(Intent(Settings.ACTION_CAST_SETTINGS)) }
    }
    NavigationSuiteScaffold(
        navigationSuiteItems = @Suppress("UNCHECKED_CAST") (MultiCaseLambda(false, onManageMirrorSystemControl, appNavigator.tab, appNavigator.tabState, appNavigator) as NavigationSuiteScope.() -> Unit),
        modifier = modifier,
    ) {
        when (appNavigator.tab) {
            AppTab.Stream -> {
                MjpegScreen(appNavigator.tabState)
                LocalNetworkPermissionHost()
            }
            AppTab.Settings -> SettingsScreen(appNavigator.tabState)
        }
    }
}

@get:JvmName("getLambda\$_1609176692\$app")
internal val mirrorSystemControlIcon: @Composable () -> Unit = {
    Icon(painterResource(R.drawable.cast_24px), null)
}

@get:JvmName("getLambda\$1840320169\$app")
internal val mirrorSystemControlLabel: @Composable () -> Unit = {
    Text(stringResource(R.string.app_navigation_mirror_system_control))
}

@get:JvmName("getLambda\$_314739364\$app")
internal val mirrorSystemControlButtonLabel: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.app_navigation_mirror_system_control))
}
