/*
 * A Flow whose collect behaviour is fixed by kind. It forwards to target wrapped in a gf
 * collector, or drives target through h32.U with the caller's continuation. It can also collect
 * target while catching its own abort, or invoke target as a suspend function with an xf4
 * collector.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CollectingFlow(
	private val target: Any?,
	private val kind: Byte,
	) : Flow<Any?> {
	override suspend fun collect(collector: FlowCollector<Any?>) {
		when (kind.toInt()) {
			0 -> (target as Flow<Any?>).collect(gf(collector, 0))
			1 -> (target as gi1).collect(gf(collector, 1))
			2 -> {
				suspendCoroutineUninterceptedOrReturn<Any?> { cont ->
					val y1 = y(
						target as bi1,
						collector,
						null,
						16
					)
					val xh =
						xh1(cont, cont.context)
					h32.U(
						xh, true, xh,
						y1
					)
				}
			}

			3 -> {
				// Marks the abort thrown by this collection so others propagate
				val owner = Any()
				val q64 = q64()
				try {
					(target as ni1).collect(k7(
						q64, collector, owner, 4
					))
				} catch (abort: e) {
					// An e tagged with another owner came from an enclosing collection, so it is
					// rethrown.
					if (abort.k !== owner) {
						throw abort
					}
				}

			}

			4 -> (target as CollectingFlow).collect(gf(collector, 4))
			else -> {
				val xf = xf4(
					collector,
					coroutineContext
				)
				try {
					(target as suspend (Any?) -> Any?).invoke(xf)
				} finally {
					xf.releaseIntercepted()
				}
			}
		}
	}

}
