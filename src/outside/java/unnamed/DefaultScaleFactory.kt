/*
 * Modifier element that creates DrawScaleNode with scale 1 and resets it to 1 on every update. All
 * instances compare equal and share a fixed hash.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

internal class DefaultScaleFactory : ModifierNodeElement<DrawScaleNode>() {
    override fun create(): DrawScaleNode = DrawScaleNode().apply {
        scale = 1f
    }

    override fun update(node: DrawScaleNode) {
        node.scale = 1f
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DefaultScaleFactory) return false
        return true
    }

    override fun hashCode(): Int = -1333787435
}
