// Stand-in for Compose UI's modifier materializing (androidx.compose.ui), which is not served for
// Android: the stand-in has no composed modifiers, so a modifier is already its own materialized form.
package androidx.compose.ui

import androidx.compose.runtime.Composer

fun Composer.materializeModifier(modifier: Modifier): Modifier = modifier
