/*
 * Supplies and updates OwnerNode state bound to a single owner: createDefaultState makes a new
 * node, and applyState rebinds an existing one, both marking it attached. Equality depends only on
 * the identity of owner, so two factories for the same owner compare equal.
 */
package unnamed

internal class OwnerNodeFactory(
    val owner: Owner,
) : BaseStateHandler() {
    override fun createDefaultState(): Node = OwnerNode(0.toByte()).also { ownerNode ->
        ownerNode.owner = owner
        ownerNode.attached = true
    }

    override fun applyState(stateValue: Node) {
        stateValue as OwnerNode
        stateValue.owner = owner
        stateValue.attached = true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OwnerNodeFactory) return false
        if (owner !== other.owner) return false
        return true
    }

    override fun hashCode(): Int {
        return owner.hashCode() * 31 + 1231
    }
}
