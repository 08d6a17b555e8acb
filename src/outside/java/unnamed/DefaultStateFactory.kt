/*
 * Creates plain NodeImpl nodes. applyState only checks the node's type, and all instances are
 * equal.
 */
package unnamed

internal class DefaultStateFactory : StateFactory() {
    override fun createDefaultState(): Node = NodeImpl()

    override fun applyState(node: Node) {
        node as NodeImpl
    }

    override fun equals(other: Any?): Boolean = other is DefaultStateFactory

    override fun hashCode(): Int = 0
}
