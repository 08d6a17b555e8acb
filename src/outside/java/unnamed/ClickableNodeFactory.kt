/*
 * Modifier element that gives a ClickableNode the onClick lambda and swaps in the new lambda on
 * update. Equality and hash depend only on that lambda.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.node.ModifierNodeElement

internal class ClickableNodeFactory(
    private val onClick: ((Offset) -> Unit),
) : ModifierNodeElement<ClickableNode>() {
    override fun create() = ClickableNode().apply {
        this.onClick = this@ClickableNodeFactory.onClick
    }

    override fun update(node: ClickableNode) {
        node.onClick = onClick
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClickableNodeFactory) return false
        // Compared by identity, so a fresh lambda instance makes the elements unequal even if its
        // code is the same.
        return onClick === other.onClick
    }

    override fun hashCode(): Int = onClick.hashCode()
}
