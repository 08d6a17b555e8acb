/*
 * Builds the Material colour scheme from the stored settings and wraps the app's content in it,
 * over the scheme's background.
 */
package info.garbetia.screenstream.ui.theme

import android.app.UiModeManager
import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import info.garbetia.screenstream.settings.AppSettings

/**
 * The app's colours: dark or light as the night-mode setting says (the system's, darkTheme, when it
 * follows the system), with the wallpaper's accent as the primary colour when dynamic theme is on
 * (Android 12 and later).
 */
@Composable
fun ScreenStreamTheme(darkTheme: Boolean, appSettings: AppSettings, content: @Composable () -> Unit) {
    // Until the settings flow first emits, the default AppSettings.Data() decides the theme.
    val data = appSettings.data.collectAsState(AppSettings.Data()).value
    val dark = when (data.nightMode) {
        UiModeManager.MODE_NIGHT_YES -> true
        UiModeManager.MODE_NIGHT_NO -> false
        else -> darkTheme
    }
    val context = LocalContext.current
    // The 200 accent shade is used on dark backgrounds and the 600 shade on light ones.
    val accent = if (data.dynamicTheme && Build.VERSION.SDK_INT >= 31) {
        // The mask keeps the colour as an unsigned 32-bit ARGB value, so an opaque int such as
        // 0xFF336699, which is negative, does not sign-extend to 0xFFFFFFFFFF336699.
        context.getColor(if (dark) android.R.color.system_accent1_200 else android.R.color.system_accent1_600).toLong() and 0xFFFFFFFFL
    } else {
        null
    }
    val colorScheme = if (dark) accent?.let(::darkColorScheme) ?: darkColorScheme() else accent?.let(::lightColorScheme) ?: lightColorScheme()
    MaterialTheme(colorScheme) {
        // The column paints the scheme's background behind the content, so the night-mode choice
        // also covers what the content leaves undrawn.
        Column(Modifier.background(colorScheme.background)) { content() }
    }
}
