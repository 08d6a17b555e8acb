/*
 * Modifier element that builds a BorderNode from defaultNodeStyle and defaultNodeResolver. On
 * update it replaces the style only when its identity has changed, and it invalidates the node
 * only if the layout's value has also moved. Any two instances compare equal, while the hash
 * follows the current defaultNodeStyle.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

internal class BorderNodeFactory : ModifierNodeElement<BorderNode>() {
    override fun create(): BorderNode {
        val style = defaultNodeStyle
        val node = BorderNode(defaultNodeResolver)
        node.style = style
        return node
    }

    override fun update(node: BorderNode) {
        val style = defaultNodeStyle
        // Comparison is by identity, so an equal but distinct style object still counts as a
        // change.
        if (node.style !== style) {
            node.style = style
            // Re-applies the layout's current value once the style has changed.
            val layout = node.layout
            if (layout != null) {
                val value = layout.value
                // Unchanged values skip invalidateValue, so a style swap alone does no extra work.
                if (value != node.appliedValue) {
                    node.appliedValue = value
                    node.invalidateValue()
                }
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BorderNodeFactory) return false
        return true
    }

    override fun hashCode(): Int = defaultNodeStyle.hashCode()
}
