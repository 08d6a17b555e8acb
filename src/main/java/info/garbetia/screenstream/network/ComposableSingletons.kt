/*
 * Holds fixed composable lambdas for the local-network permission UI: icons, titles, messages and
 * button labels, each reading a drawable or string resource when it is composed. Because they live
 * in an object, each lambda is built once and the same instance is handed over on every
 * recomposition.
 */
package info.garbetia.screenstream.network

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import info.garbetia.screenstream.R

internal object ComposableSingletons {

    /**
     * A null content description marks the icon as decorative, so accessibility services skip it.
     */
    val infoIconLambda: @Composable () -> Unit = {
        Icon(painter = painterResource(R.drawable.info_24px), contentDescription = null)
    }
    /**
     * Draws the same icon as infoIconLambda.
     */
    val infoIconAltLambda: @Composable () -> Unit = {
        Icon(painter = painterResource(R.drawable.info_24px), contentDescription = null)
    }
    val localNetworkTitleLambda: @Composable () -> Unit = {
        Text(stringResource(R.string.app_permission_local_network_title))
    }

    val localNetworkMessageLambda: @Composable () -> Unit = {
        Text(stringResource(R.string.app_permission_local_network_message))
    }

    /**
     * The RowScope receiver matches the content slot of Material3 buttons.
     */
    val openSettingsButtonLambda: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.app_permission_open_settings))
    }
    val localNetworkOffTitleLambda: @Composable () -> Unit = {
        Text(stringResource(R.string.app_permission_local_network_off_title))
    }

    val localNetworkSettingsMessageLambda: @Composable () -> Unit = {
        Text(stringResource(R.string.app_permission_local_network_settings_message))
    }

    val tryAgainButtonLambda: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.app_permission_try_again))
    }
}
