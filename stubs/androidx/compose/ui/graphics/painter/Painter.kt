// Stand-in for Compose UI's Painter (androidx.compose.ui.graphics.painter), which is not served
// for Android: a drawable resource of the app, which an Icon shows in an ImageView.
package androidx.compose.ui.graphics.painter

class Painter(val resId: Int)
