/*
 * Element whose a builds an lk1 node holding scope and whose b copies scope onto an existing lk1.
 * Two elements are equal when their scopes are equal.
 */
package unnamed

internal class FocusPropertiesElement(val scope: jk1) : f73() {
    override fun a(): z63 {
        val lk = lk1()
        lk.y = this.scope
        return lk
    }

    override fun b(z: z63) {
        (z as lk1).y = this.scope
    }

    override fun equals(other: Any?): Boolean {
        return this === other || other is FocusPropertiesElement && this.scope == other.scope
    }

    override fun hashCode(): Int {
        return this.scope.k.hashCode()
    }

    override fun toString(): String {
        return "FocusPropertiesElement(scope=${this.scope})"
    }
}
