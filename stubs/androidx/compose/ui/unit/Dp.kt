// Stand-in for Compose UI's Dp (androidx.compose.ui.unit), which is not served for Android:
// a length in density-independent pixels, which the view mirror turns into pixels.
package androidx.compose.ui.unit

/**
 * This is a plain Float, unlike Compose's value class.
 */
typealias Dp = Float

val Int.dp: Dp get() = toFloat()
