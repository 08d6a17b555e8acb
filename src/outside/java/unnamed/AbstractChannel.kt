/*
 * Base channel that gates sends through sendQueue and can be closed once with a cause. C performs
 * a send without suspending and j/sendSuspend a suspending one. Each runs the subclass's
 * drainBuffer or sendElement between acquiring sendQueue and releasing it with f(null). m records
 * the cause, may close config and passes the cause to a registered close handler.
 */
package unnamed

abstract class AbstractChannel(@JvmField val config: c) : xn4 {

	@JvmField
	val sendQueue = nb3()

	@Volatile
	private var onCloseHandler: Any? = null

	@Volatile
	private var closed: Int = 0

	@Volatile
	private var closedCause: Any? = null

	override fun C(element: Any?): Any {
		if (closed != 0) {
			return k80(closedCause as Throwable?)
		}
		if (!sendQueue.e()) {
			return m80.b
		}
		try {
			drainBuffer()
		} finally {
			// Released in finally so a throwing drainBuffer does not leave the queue held.
			sendQueue.f(null)
		}
		return Unit
	}

	suspend fun sendSuspend(element: cr0) {
		if (closed != 0) {
			throw closedCause as Throwable? ?: nd0("Channel was closed for send")
		}
		sendQueue.d()
		try {
			sendElement(element)
		} finally {
			sendQueue.f(null)
		}
	}

	override suspend fun j(element: Any?) {
		sendSuspend(element as cr0)
	}

	override fun m(cause: Throwable?): Boolean {
		// Only the call that flips closed from 0 to 1 continues; later calls return false and keep
		// the first cause.
		if (!mo.a.compareAndSwapInt(this, closedOffsetField, 0, 1)) {
			return false
		}
		closedCause = cause

		if (!config.A().G()) {
			config.close()
		}

		var handler: Any?
		while (true) {
			handler = onCloseHandler
			if (handler === o66.k) {
				return true
			}
			if (handler != null) {
				break
			}
			// No handler registered yet: leave the closed marker for it
			do {
				if (mo.a.compareAndSwapObject(this, onCloseHandlerOffset, null, o66.j)) {
					return true
				}
			} while (mo.a.getObjectVolatile(this, onCloseHandlerOffset) == null)
		}
		// A handler is present: it is swapped for o66.k before being invoked, so a given handler
		// runs at most once here.
		do {
			if (mo.a.compareAndSwapObject(this, onCloseHandlerOffset, handler, o66.k)) {
				(handler as (Any?) -> Any?).invoke(closedCause)
				return true
			}
		} while (mo.a.getObjectVolatile(this, onCloseHandlerOffset) === handler)
		f8.k("Failed requirement.")
		return false
	}

	abstract suspend fun sendElement(element: cr0)

	abstract fun drainBuffer()

	companion object {
		@JvmField
		val onCloseHandlerOffset: Long

		@JvmField
		val closedOffsetField: Long

		// Offsets for the compare-and-swap calls in m; the names must match the declared fields.
		init {
			val unsafe = mo.a
			onCloseHandlerOffset = unsafe.objectFieldOffset(
				AbstractChannel::class.java.getDeclaredField("onCloseHandler")
			)
			closedOffsetField = unsafe.objectFieldOffset(
				AbstractChannel::class.java.getDeclaredField("closed")
			)
		}
	}
}
