// Stand-in for Compose foundation's interaction sources (androidx.compose.foundation.interaction),
// which are not served for Android: the view mirror's Views show their own pressed states, so a
// source only ties a control to the modifier that handles its clicks.
package androidx.compose.foundation.interaction

/**
 * Unlike Compose's interface, this has no interactions flow and no emit.
 */
interface MutableInteractionSource

fun MutableInteractionSource(): MutableInteractionSource = object : MutableInteractionSource {}
