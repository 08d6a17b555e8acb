/*
 * Element wrapping layoutId: a creates an im2 node holding it, b copies it onto an existing im2,
 * and both equality and hash follow layoutId alone.
 */
package unnamed

internal class LayoutIdElement(val layoutId: Any) : f73() {
    override fun a(): z63 {
        val node = im2()
        node.y = this.layoutId
        return node
    }

    override fun b(z: z63) {
        (z as im2).y = this.layoutId
    }

	override fun equals(other: Any?): Boolean {
		return this === other || other is LayoutIdElement &&
			this.layoutId == other.layoutId
	}

    override fun hashCode(): Int {
        return this.layoutId.hashCode()
    }

    override fun toString(): String {
        return "LayoutIdElement(layoutId=${this.layoutId})"
    }
}
