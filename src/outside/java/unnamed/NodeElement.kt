/*
 * Represents a text layout node's settings as a modifier element. create builds a fresh
 * TextLayoutNode that holds all seven values. update copies changed values onto an existing node
 * and compares old against new to choose among semantics, measurement and drawing invalidation.
 * When the title or any layout-relevant value changed, it pushes the settings into the node's
 * layout cache and resets that cache's stored results. Other systems are notified only while the
 * node is attached, and equals and hashCode cover the same seven fields.
 */
package unnamed

/** Element carrying the title and layout settings applied to a [TextLayoutNode]. */
class NodeElement(
    val title: String,
    val style: TextStyleSpec,
    val fill: FillSpec,
    val weight: Int,
    val enabled: Boolean,
    val gap: Int,
    val depth: Int,
) : ModifierElement() {

    override fun create(): ElementNode {
        val node = TextLayoutNode()
        node.title = title
        node.style = style
        node.fill = fill
        node.weight = weight
        node.enabled = enabled
        node.gap = gap
        node.depth = depth
        return node
    }

    /**
     * Each check reads the node's old value before overwriting it, so moving an assignment ahead
     * of its comparison would hide the change and skip the matching invalidation.
     */
    override fun update(node: ElementNode) {
        val target = node as TextLayoutNode
        val oldStyle = target.style
        var shouldReloadSubviewsRecursively = false
        // The recursive flag is raised only when the style reference differs and its core is not
        // sameAs the old core, so passing the same style object skips that comparison.
        if (style !== oldStyle) {
            shouldReloadSubviewsRecursively = !style.core.sameAs(oldStyle.core)
        }
        // A title change also drops cachedLayout and is the only change that always triggers
        // semantics invalidation when attached.
        val shouldPotentiallyAffectOtherUiHolders = if (target.title == title) {
            false
        } else {
            target.title = title
            target.cachedLayout = null
            true
        }
        // Compared before the assignment below, which stores the new style reference even when
        // sameLayoutAs reports no layout difference.
        var shouldReloadSubviews = !target.style.sameLayoutAs(style)
        target.style = style
        if (target.depth != depth) {
            target.depth = depth
            shouldReloadSubviews = true
        }
        if (target.gap != gap) {
            target.gap = gap
            shouldReloadSubviews = true
        }
        if (target.enabled != enabled) {
            target.enabled = enabled
            shouldReloadSubviews = true
        }
        if (target.fill != fill) {
            target.fill = fill
            shouldReloadSubviews = true
        }
        if (target.weight != weight) {
            target.weight = weight
            shouldReloadSubviews = true
        }
        if (shouldPotentiallyAffectOtherUiHolders || shouldReloadSubviews) {
            // Push the new settings into the layout cache and reset its cached results.
            val delegate = target.layoutCache()
            delegate.title = target.title
            delegate.style = target.style
            delegate.fill = target.fill
            delegate.weight = target.weight
            delegate.enabled = target.enabled
            delegate.gap = target.gap
            delegate.depth = target.depth
            // Shifts the stamp left by two and sets bit 1; for example 1 becomes 6, and 6 becomes
            // 26.
            delegate.stamp = delegate.stamp shl 2 or 2L
            delegate.paragraphCache = null
            delegate.measureCache = null
            delegate.directionCache = null
            // Sizes, constraints, layoutSize and overflow are reset along with the cleared caches.
            delegate.cachedWidth = -1
            delegate.cachedHeight = -1
            delegate.lastConstraints = ConstraintsPacker.pack(0, 0, 0, 0)
            delegate.layoutSize = 0L
            delegate.overflowed = false
        }
        if (target.isAttached) {
            // Semantics are invalidated for a title change, or for a core style change only when
            // the node has a layoutOverride.
            if (shouldPotentiallyAffectOtherUiHolders || (shouldReloadSubviewsRecursively && target.layoutOverride != null)) {
                LayoutNodes.of(target).invalidateSemantics()
            }
            if (shouldPotentiallyAffectOtherUiHolders || shouldReloadSubviews) {
                LayoutNodes.of(target).invalidateMeasurements()
                DrawNodes.invalidate(target)
            }
            // A core style change forces a redraw even when no other field changed, so
            // DrawNodes.invalidate can run twice in one update.
            if (shouldReloadSubviewsRecursively) {
                DrawNodes.invalidate(target)
            }
        }
    }

    /**
     * Fields are compared in order and comparison stops at the first mismatch, so distinct
     * instances with equal fields are equal.
     */
    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is NodeElement -> return false
            else -> {
                var equals: Boolean
                equals = title == other.title
                equals = if (equals) style == other.style else false
                equals = if (equals) fill == other.fill else false
                equals = if (equals) weight == other.weight else false
                equals = if (equals) enabled == other.enabled else false
                equals = if (equals) gap == other.gap else false
                equals = if (equals) depth == other.depth else false
                return equals
            }
        }
    }

    /**
     * Folds the same seven fields that equals compares, using multiplier 31 between steps; title,
     * fill, gap and depth are mixed inline and the others through HashMix.
     */
    override fun hashCode(): Int {
        var result = title.hashCode() * 31
        result = HashMix.mixObject(style, result, 31)
        result = (fill.hashCode() + result) * 31
        result = HashMix.mixInt(weight, result, 31)
        result = HashMix.mixBoolean(result, 31, enabled)
        result = (result + gap) * 31
        result = (result + depth) * 31
        return result
    }
}
