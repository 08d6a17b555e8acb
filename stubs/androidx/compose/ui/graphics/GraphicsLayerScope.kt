// Stand-in for Compose UI's graphics layer scope (androidx.compose.ui.graphics), which is not served
// for Android: the scale, alpha and transform origin that a layer block sets.
package androidx.compose.ui.graphics

/**
 * Compose's scope also sets rotation, translation and shadow.
 */
interface GraphicsLayerScope {
    var scaleX: Float
    var scaleY: Float
    var alpha: Float
    var transformOrigin: Long
}
