// Stand-in for Compose UI's MeasurePolicy (androidx.compose.ui.layout), which is not served for
// Android: a node's policy only says how the view mirror lays its children out, in a row or a column.
package androidx.compose.ui.layout

import android.widget.LinearLayout

open class MeasurePolicy(val orientation: Int, val gravity: Int) {
    companion object {
        @JvmField val Column = MeasurePolicy(LinearLayout.VERTICAL, 0)
    }
}
