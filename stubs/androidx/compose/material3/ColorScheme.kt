// Stand-in for Compose material3's colour scheme and MaterialTheme (androidx.compose.material3), which is not served for
// Android: the colours that the stand-in's components give their Views.
package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Only five colours are defined, whereas Compose's ColorScheme has many more, such as secondary
 * and surface.
 */
class ColorScheme(val primary: Long, val background: Long, val onBackground: Long, val outline: Long, val error: Long)

fun lightColorScheme(primary: Long = 0xFF3F51B5): ColorScheme = ColorScheme(primary, 0xFFFFFFFF, 0xFF1B1B1F, 0xFF777680, 0xFFBA1A1A)

fun darkColorScheme(primary: Long = 0xFF9FA8DA): ColorScheme = ColorScheme(primary, 0xFF1B1B1F, 0xFFE4E1E6, 0xFF918F9A, 0xFFFFB4AB)

val LocalColorScheme = staticCompositionLocalOf { lightColorScheme() }

object MaterialTheme {
    val colorScheme: ColorScheme
        @Composable get() = LocalColorScheme.current
}

@Composable
fun MaterialTheme(colorScheme: ColorScheme, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalColorScheme provides colorScheme, content = content)
}

/** The text colour for the theme, where a component is given none (0). */
@Composable
internal fun textColor(color: Long): Int = (if (color != 0L) color else MaterialTheme.colorScheme.onBackground).toInt()
