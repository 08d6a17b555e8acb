// Stand-in for Compose UI's resource readers (androidx.compose.ui.res), which are not served for
// Android: they read the app's own strings and drawables through the composition's Context.
package androidx.compose.ui.res

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext

@Composable
fun stringResource(id: Int): String = LocalContext.current.getString(id)

@Composable
fun stringResource(id: Int, vararg formatArgs: Any): String = LocalContext.current.getString(id, *formatArgs)

/**
 * This keeps only the id; Compose's painterResource loads the drawable right here.
 */
@Composable
fun painterResource(id: Int): Painter = Painter(id)
