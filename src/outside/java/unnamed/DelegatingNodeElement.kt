package unnamed

/**
 * Equality is by identity, so two elements wrapping the same holder still count as different.
 */
public class DelegatingNodeElement(
    val delegate: NodeHolder,
) : BaseStateHandler() {
    override fun createDefaultState(): Node {
        return delegate.node
    }

    override fun applyState(node: Node) {
        // Only checks the node's type; there is nothing to update.
        val delegatingNode = node as DelegatingNode
    }

    override fun equals(other: Any?): Boolean {
        return other === this
    }

    override fun hashCode(): Int {
        // Hashing the node keeps equal objects with equal hashes, since identity-equal elements
        // share one delegate.
        return delegate.node.hashCode()
    }
}
