/*
 * Builds and refreshes ConfiguredNode instances from fixed settings. createDefaultState makes a
 * node from them, and applyState pushes the same settings into an existing node, which must be a
 * ConfiguredNode or the cast throws.
 */
package unnamed

internal class ConfiguredStateFactory(
    val config: GestureController,
    val mode: Mode,
    val verbose: Boolean,
    val strict: Boolean,
    val options: Operator?
) : StateFactory() {
    override fun createDefaultState(): Node =
        ConfiguredNode(null, null, options, mode, config, null, verbose, strict)

    override fun applyState(node: Node) {
        val real = node as ConfiguredNode
        real.update(null, null, options, mode, config, null, verbose, strict)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConfiguredStateFactory) return false
        // Mode is matched by identity and the other fields by equals, so a mode that is equal but
        // not the same instance makes the factories unequal.
        return config == other.config &&
            mode === other.mode &&
            verbose == other.verbose &&
            strict == other.strict &&
            options == other.options
    }

    override fun hashCode(): Int {
        var result = config.hashCode()
        result = 31 * result + mode.hashCode()
        // the node arguments that are always null add nothing but a factor
        result = 31 * result
        result = 31 * result + verbose.hashCode()
        result = 31 * result + strict.hashCode()
        result = 31 * result
        result = 31 * result + (options?.hashCode() ?: 0)
        result = 31 * result
        return result
    }
}
