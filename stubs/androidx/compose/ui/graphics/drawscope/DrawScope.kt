// Stand-in for Compose UI's draw scope (androidx.compose.ui.graphics.drawscope), which is not served
// for Android.
package androidx.compose.ui.graphics.drawscope

interface DrawScope
