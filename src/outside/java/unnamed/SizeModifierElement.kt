/*
 * Element carrying callback, target and config. a builds a new jg from all three, and b writes
 * them onto an existing jg's z, A and B fields.
 */
package unnamed

internal class SizeModifierElement<S>(
    @JvmField val callback: qp5?,
    @JvmField val target: va3,
    @JvmField val config: kg,
) : f73() {
    override fun a(): z63 {
        return jg(
            this.callback,
            this.target, this.config
        )
    }

    override fun b(z: z63) {
        val node = z as jg
        node.z = this.callback
        node.A = this.target
        node.B = this.config
    }

    override fun equals(other: Any?): Boolean {
        if (other !is SizeModifierElement<*>) {
            return false
        } else {
            // Equality compares callback, target and config, matching the fields used by
            // hashCode.
            return other.callback == this.callback
                    && other.target == this.target
                    && other.config == this.config
        }
    }

    override fun hashCode(): Int {
        // Hash is (config*31 + callback)*31 + target, with a null callback counting as 0, over the
        // same three fields equals compares.
        val var1 = this.config.hashCode() * 31
        val var2 = (var1 + (this.callback?.hashCode() ?: 0)) * 31
        return this.target.hashCode() + var2
    }
}
