package unnamed

/**
 * Parameter names and node field names differ; createDefaultState and applyState must keep the
 * same field-to-field mapping.
 */
internal class ContentNodeElement(
     val layoutKey: TransitionHandle,
     val leadingBrush: ChildAnimation?,
     val trailingBrush: ChildAnimation?,
     val bodyBrush: ChildAnimation?,
     val shape: EnterSpec,
     val border: ExitSpec,
     val alignment: SwipeState,
    val contentScale: ParamState,
     val contentPadding: LayerConfig,
) : BaseStateHandler() {
    override fun createDefaultState(): Node {
        val contentScaleData: ParamState = this.contentScale;
        val lookupDataLookupData: LayerConfig = this.contentPadding
        val transitionTransition: TransitionHandle = this.layoutKey
        val sizeAnimation: ChildAnimation? = this.leadingBrush;
        val offsetData: ChildAnimation? = this.trailingBrush
        val alphaData: ChildAnimation? = this.bodyBrush
        val slideInSlideIn: EnterSpec = this.shape;
        val slideOutSlideOut: ExitSpec = this.border
        val scaleDataScaleData: SwipeState = this.alignment;

        val animatedContentNode: AnimatedTransitionNode = AnimatedTransitionNode(
            transition = transitionTransition,
            sizeAnimation = sizeAnimation,
            offsetAnimation = offsetData,
            alphaAnimation = alphaData,
            slideIn = slideInSlideIn,
            slideOut = slideOutSlideOut,
            scaleData = scaleDataScaleData,
            enabledProvider = contentScaleData,
            lookupData = lookupDataLookupData
        );
        return animatedContentNode;
    }

    /**
     * Overwrites every field unconditionally, so an update always leaves the node matching this
     * element.
     */
    override fun applyState(node: Node) {
        val transitionNode =
            node as AnimatedTransitionNode
        transitionNode.transition = this.layoutKey
        transitionNode.sizeAnimation = this.leadingBrush
        transitionNode.offsetAnimation = this.trailingBrush
        transitionNode.alphaAnimation = this.bodyBrush
        transitionNode.slideIn = this.shape
        transitionNode.slideOut = this.border
        transitionNode.scaleData = this.alignment
        transitionNode.enabledProvider = this.contentScale
        transitionNode.lookupData = this.contentPadding
    }

    override fun equals(other: Any?): Boolean {
        if (other is ContentNodeElement) {
            val that = other
            // layoutKey, alignment and contentScale compare by identity, the rest by equals; two
            // distinct but equal handles make elements unequal.
            return that.layoutKey === layoutKey && that.leadingBrush == leadingBrush &&
                that.trailingBrush == trailingBrush &&
                that.bodyBrush == bodyBrush && that.shape == shape && that.border == border &&
                that.alignment === alignment && that.contentScale === contentScale &&
                that.contentPadding == contentPadding
        }
        return false
    }

    override fun hashCode(): Int {
        var result = layoutKey.hashCode()
        // A null animation hashes to 0 through Kotlin's nullable hashCode.
        result = 31 * result + leadingBrush.hashCode()
        result = 31 * result + trailingBrush.hashCode()
        result = 31 * result + bodyBrush.hashCode()
        // shape and border hash only their data, while equals compares the whole objects; equal
        // specs must therefore have equal data for the hash contract to hold.
        result = 31 * result + shape.data.hashCode()
        result = 31 * result + border.data.hashCode()
        result = 31 * result + contentScale.hashCode()
        // The last two hashes are combined without a further multiplication.
        result = 31 * (result + contentPadding.hashCode())
        result += alignment.hashCode()
        return result
    }

}
