package info.garbetia.screenstream.ui.settings

import android.app.UiModeManager
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalContext
import info.garbetia.screenstream.R

/** What a night mode (UiModeManager's MODE_NIGHT_*) is called, for the night-mode row. */
@OptIn(InternalComposeApi::class)
fun nightModeSummary(mode: Int, composer: Composer): String = composer.consume(LocalContext).getString(
    when (mode) {
        UiModeManager.MODE_NIGHT_NO -> R.string.app_pref_night_mode_no
        UiModeManager.MODE_NIGHT_YES -> R.string.app_pref_night_mode_yes
        else -> R.string.app_pref_night_mode_auto
    },
)
