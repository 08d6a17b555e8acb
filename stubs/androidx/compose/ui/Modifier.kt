// Stand-in for Compose UI's Modifier and Alignment (androidx.compose.ui), which is not served for
// Android: a modifier is a chain of plain elements that the view mirror (platform/ComposeHost.kt)
// turns into listeners, padding, sizes and descriptions on the Android View of its node.
package androidx.compose.ui

import android.view.Gravity

/**
 * Unlike Compose's Modifier, this has no foldOut, any or all.
 */
interface Modifier {
    fun <R> foldIn(initial: R, operation: (R, Element) -> R): R

    infix fun then(other: Modifier): Modifier = if (other === Modifier) this else CombinedModifier(this, other)

    interface Element : Modifier {
        override fun <R> foldIn(initial: R, operation: (R, Element) -> R): R = operation(initial, this)
    }

    companion object : Modifier {
        override fun <R> foldIn(initial: R, operation: (R, Element) -> R): R = initial
        override infix fun then(other: Modifier): Modifier = other
    }
}

class CombinedModifier(private val outer: Modifier, private val inner: Modifier) : Modifier {
    override fun <R> foldIn(initial: R, operation: (R, Modifier.Element) -> R): R =
        inner.foldIn(outer.foldIn(initial, operation), operation)
}

/** Where a child sits in its parent, as an Android gravity. */
class Alignment private constructor(val gravity: Int) {
    /**
     * In Compose, Start and End are Alignment.Horizontal and CenterVertically is
     * Alignment.Vertical; here all of them are plain Alignment.
     */
    companion object {
        @JvmField val TopStart = Alignment(Gravity.TOP or Gravity.START)
        @JvmField val Center = Alignment(Gravity.CENTER)
        @JvmField val Start = Alignment(Gravity.START)
        @JvmField val End = Alignment(Gravity.END)
        @JvmField val CenterVertically = Alignment(Gravity.CENTER_VERTICAL)
        @JvmField val CenterHorizontally = Alignment(Gravity.CENTER_HORIZONTAL)
    }
}
