// Stand-in for Compose UI's layout direction (androidx.compose.ui.unit), which is not served for
// Android.
package androidx.compose.ui.unit

enum class LayoutDirection { Ltr, Rtl }
