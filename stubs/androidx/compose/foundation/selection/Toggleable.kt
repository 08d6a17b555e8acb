// Stand-in for Compose foundation's toggleable modifier (androidx.compose.foundation.selection),
// which is not served for Android: a click on the View asks for the other value.
package androidx.compose.foundation.selection

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

/**
 * role and interactionSource are ignored here.
 */
fun Modifier.toggleable(value: Boolean, interactionSource: MutableInteractionSource?, enabled: Boolean, role: Role?, onValueChange: (Boolean) -> Unit): Modifier =
    clickable(enabled) { onValueChange(!value) }
