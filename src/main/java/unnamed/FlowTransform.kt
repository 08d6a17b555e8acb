/*
 * Emits the result of a wrapped function into the collector. With kind 0 it is a one-argument
 * suspend function applied to the value. Otherwise the value must be an array whose first two
 * elements go to a PairTransform.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class FlowTransform(
    val function: Function<*>,
    val kind: Byte
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        when (kind.toInt()) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val transform = function as suspend (Any?) -> Any?
                collector.emit(transform(value))
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val values = value as Array<Any?>
                val transform = function as PairTransform
                collector.emit(transform.invoke(values[0], values[1]))
            }
        }
    }
}
