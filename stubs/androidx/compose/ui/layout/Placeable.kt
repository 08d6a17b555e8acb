// Stand-in for Compose UI's measure and place types (androidx.compose.ui.layout), which are not
// served for Android: the view mirror measures and places the nodes' Views itself, in LinearLayouts,
// so these only name what a layout's measure block hands on.
package androidx.compose.ui.layout

import androidx.compose.ui.unit.LayoutDirection

/**
 * Unlike Compose's Placeable, this has no width, height or place.
 */
abstract class Placeable {
    abstract class PlacementScope
}

interface Measurable

interface MeasureScope {
    val layoutDirection: LayoutDirection
}
