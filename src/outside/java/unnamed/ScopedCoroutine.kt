/*
 * Suspend handler chosen by kind: kind 0 passes a dx1 status with its type info to call.e when
 * call.d().r() is false, and any other kind hands context to qr0.d0.
 */
package unnamed

import kotlin.reflect.typeOf

class ScopedCoroutine(private val kind: Byte) : suspend (tt3, Unit) -> Unit {

	override suspend fun invoke(context: tt3, value: Unit) {
		when (kind.toInt()) {
			0 -> {
				val call = context.k as rt3
				if (!call.d().r()) {
					// Status from the call, else from its attributes, else dx1.s
					val status: dx1 = call.d().p()
						?: call.attributes.d(pe4.a) as dx1?
						?: dx1.s
					// If typeOf throws, ir5 is built with a null type instead.
					val kotlinType = try {
						typeOf<dx1>()
					} catch (e: Throwable) {
						null
					}
					val info = ir5(dx1::class, false, kotlinType)
					call.e(status, info)
				}
			}

			else -> {
				qr0.d0(context)
			}
		}
	}
}
