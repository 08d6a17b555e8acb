package unnamed

/**
 * Holds only the icon; equality, hashing and toString all assume overrideDescendants is false.
 */
public class PointerHoverIconModifierElement(
  public  val icon: HoverIcon,
) : BaseStateHandler() {
    override fun createDefaultState(): Node {
        return PointerHoverIconModifier(icon, null)
    }
    override fun applyState(node: Node) {
        val modifier = node as PointerHoverIconModifier
        val current = modifier.icon
        val newIcon = this.icon
        if (current != newIcon) {
            modifier.icon = newIcon
            // A detached modifier stores the new icon but skips updateIcon until it is attached.
            if (modifier.attached) {
                modifier.updateIcon()
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PointerHoverIconModifierElement) return false
        val element = other
        return this.icon == element.icon
    }

     override fun hashCode(): Int {
        // 1237 is Boolean.hashCode() of false, so the hash matches a two-field (icon, false)
        // data-class hash.
        return (31 * this.icon.hashCode()) + 1237
    }

    override fun toString(): String {
        return "PointerHoverIconModifierElement(icon=" + icon + ", overrideDescendants=false)"
    }
}
