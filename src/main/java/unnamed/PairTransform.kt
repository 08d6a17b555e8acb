/*
 * A single-method contract that combines two untyped values into one.
 */
package unnamed

/**
 * Two-argument transform that FlowTransform applies to the pair of values.
 */
interface PairTransform {
    fun invoke(first: Any?, second: Any?): Any?
}
