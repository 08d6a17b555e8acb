/*
 * Packs eleven suspend bodies into one class, with kind choosing the body. invoke calls create,
 * which builds a fresh instance bound to the given completion, and then starts invokeSuspend on
 * that instance. Inside invokeSuspend, flag records that a body has already issued its suspending
 * call, so a resumed call only checks the result and runs the remaining steps. The state, subject
 * and argument fields carry per-kind values, and several bodies write into them before suspending
 * so the resumed call can recover them. Kinds 0–9 have their own branches, and any other kind runs
 * the listener-registration body.
 */
package unnamed

import android.content.Context
import android.os.SystemClock
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.channels.ClosedChannelException
import java.util.concurrent.CancellationException

/**
 * Suspend lambda shared by several call sites; [kind] selects which body runs
 * and how [state], [subject] and [argument] are interpreted.
 */
class SuspendingBlock : CoroutineLambda, BinaryFunction {
    val kind: Byte
    var state: Any? = null
    var subject: Any? = null
    val argument: Any?
    var flag: Boolean = false

    /**
     * Used for kind 5, where flag is not a suspension marker but a setting that create carries
     * into the copy and invokeSuspend passes to both pumps.
     */
    constructor(bridge: Bridge, endpoint: Endpoint, flag: Boolean, completion: CoroutineFrame?) : super(2, completion) {
        kind = 5
        subject = bridge
        argument = endpoint
        this.flag = flag
    }

    /**
     * Sets only argument; create uses this form for kinds 6 and 9.
     */
    constructor(first: Any?, completion: CoroutineFrame?, kind: Byte) : super(2, completion) {
        this.kind = kind
        argument = first
    }

    /**
     * Sets subject and argument; create uses this form for kinds 0, 1, 8 and the listener kind.
     */
    constructor(first: Any?, second: Any?, completion: CoroutineFrame?, kind: Byte) : super(2, completion) {
        this.kind = kind
        subject = first
        argument = second
    }

    /**
     * Sets all three slots; create uses this form for kinds 2, 3, 4 and 7.
     */
    constructor(first: Any?, second: Any?, third: Any?, completion: CoroutineFrame?, kind: Byte) : super(2, completion) {
        this.kind = kind
        state = first
        subject = second
        argument = third
    }

    /**
     * Copies this instance's captured values into a new one with the given completion, and flag
     * starts false except for kind 5. Kinds 0, 1, 5 and the listener kind store the incoming value
     * in state, while the other kinds ignore it.
     */
    override fun create(completion: CoroutineFrame?, value: Any?): CoroutineFrame {
        val argument = this.argument
        when (kind.toInt()) {
            0 -> {
                val copy = SuspendingBlock(subject as ScopeHolder?, argument as BinaryFunction?, completion, 0.toByte())
                copy.state = value
                return copy
            }
            1 -> {
                val copy = SuspendingBlock(subject as StateSource?, argument as ValueSink?, completion, 1.toByte())
                copy.state = value
                return copy
            }
            2 -> return SuspendingBlock(
                state as PendingState?,
                subject as TimeoutController?,
                argument as TimeoutSession?,
                completion,
                2.toByte(),
            )
            3 -> return SuspendingBlock(
                state as TimeoutSession?,
                subject as TimeoutController?,
                argument as ExitRef?,
                completion,
                3.toByte(),
            )
            4 -> return SuspendingBlock(
                state as Bridge?,
                subject as Endpoint?,
                argument as SharedFunction?,
                completion,
                4.toByte(),
            )
            5 -> {
                val copy = SuspendingBlock(subject as Bridge, argument as Endpoint, flag, completion)
                copy.state = value
                return copy
            }
            6 -> return SuspendingBlock(argument as BaseHolder?, completion, 6.toByte())
            7 -> return SuspendingBlock(
                state as WriteProgress?,
                subject as ByteArray?,
                argument as ByteSink?,
                completion,
                7.toByte(),
            )
            8 -> return SuspendingBlock(subject as BufferPool?, argument as ReadTask?, completion, 8.toByte())
            9 -> return SuspendingBlock(argument as WriteTask?, completion, 9.toByte())
            else -> {
                val copy = SuspendingBlock(subject as ListenerSource?, argument as Context?, completion, 10.toByte())
                // Stored as a CoroutineFrame here and read back as a ProducerChannelScope when the
                // body starts.
                copy.state = value as CoroutineFrame?
                return copy
            }
        }
    }

    /**
     * p1 is the receiver and p2 the continuation. The cast applied to p1 depends on kind, even for
     * kinds whose create discards it.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = UnitValue.INSTANCE
        return when (kind.toInt()) {
            0 -> (create(p2 as CoroutineFrame?, p1 as ReceiverScope?) as SuspendingBlock).invokeSuspend(unit)
            in 1..9 -> (create(p2 as CoroutineFrame?, p1 as LaunchScope?) as SuspendingBlock).invokeSuspend(unit)
            else -> (create(p2 as CoroutineFrame?, p1 as ProducerChannelScope?) as SuspendingBlock).invokeSuspend(unit)
        }
    }

    /**
     * Each branch checks result with throwOnFailure on entry and sets flag before its suspending
     * call. If that call suspends, COROUTINE_SUSPENDED is returned, and the resumed call takes the
     * flag branch.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val unit: Any? = UnitValue.INSTANCE
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        val argument = this.argument
        when (kind.toInt()) {
            0 -> {
                if (flag) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scope = state as ReceiverScope
                    val holder = subject as ScopeHolder
                    holder.scope = scope
                    val action = argument as BinaryFunction
                    val target = holder.target
                    // Set before calling action, so resumption after a suspension skips straight
                    // to returning unit.
                    flag = true
                    if (action.invoke(target, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            1 -> {
                if (flag) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scope = state as LaunchScope
                    val source = subject as StateSource
                    // Collects a flow built from the source into the sink within the launch scope,
                    // and finishes only when that collection does.
                    val flow = FlowBuilders.fromProducer(SharedProducer(source, 8.toByte()))
                    val collector = SharedCollector(argument as ValueSink, scope, 4.toByte())
                    flag = true
                    if (flow.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            2 -> {
                val controller = subject as TimeoutController
                if (flag) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val startedAt = (state as PendingState).startedAt
                    // The +1 places the wake-up just past the deadline so the strict greater-than
                    // test below can pass; for example, a 5000 ms timeout, startedAt 1000 and now
                    // 3000 give 3001 ms. An overdue session yields a remaining time below 1, which
                    // is clamped to a 1 ms wait.
                    val remaining = Durations.toMillis(TimeoutController.TIMEOUT) + startedAt - SystemClock.uptimeMillis() + 1L
                    val wait = Durations.of(if (remaining >= 1L) remaining else 1L, TimeScale.MILLISECONDS)
                    flag = true
                    if (Delays.delay(wait, this) === suspended) {
                        return suspended
                    }
                }
                // The event is offered even when the session is no longer the active one.
                controller.events.offer(unit)
                val session = argument as TimeoutSession
                // Only the controller's current session, still pending and neither finished nor
                // cancelled, is acted on. It either expires and moves scheduling on, or, if woken
                // before the timeout elapsed, re-arms its timer.
                if (controller.activeSession === session) {
                    val pending = session.state as? PendingState
                    if (pending != null) {
                        val startedAt = pending.startedAt
                        if (!session.finished && !session.cancelled) {
                            if (SystemClock.uptimeMillis() - startedAt > Durations.toMillis(TimeoutController.TIMEOUT)) {
                                session.state = ExpiredState(pending.key, startedAt)
                                controller.scheduleNext()
                            } else {
                                session.rescheduleTimer()
                            }
                        }
                    }
                }
                return unit
            }
            3 -> {
                val exitRef = argument as ExitRef
                val controller = subject as TimeoutController
                // A failure passed in on first entry is thrown here, outside the try, so the
                // active-job cleanup below does not run for it.
                if (!flag) {
                    ResultChecks.throwOnFailure(result)
                }
                try {
                    if (flag) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        val session = state as TimeoutSession?
                        if (session != null && !session.cancelled) {
                            val channel = session.channel
                            // A null sessionId throws inside the try, so the cleanup in the catch
                            // still runs.
                            val sessionId = checkNotNull(session.sessionId)
                            val id = sessionId.toLong()
                            flag = true
                            if (controller.runSession(channel, id, this) === suspended) {
                                return suspended
                            }
                        }
                    }
                } catch (e: Throwable) {
                    // Clears the active session and job and schedules the next one only while
                    // activeJob is still exitRef.exiting; otherwise the controller is left as is.
                    if (controller.activeJob === exitRef.exiting) {
                        controller.activeSession = null
                        controller.activeJob = null
                        controller.scheduleNext()
                    }
                    throw e
                }
                // The same cleanup also runs on normal completion, including when the session was
                // null or cancelled and nothing was run.
                if (controller.activeJob === exitRef.exiting) {
                    controller.activeSession = null
                    controller.activeJob = null
                    controller.scheduleNext()
                }
                return unit
            }
            4 -> {
                if (flag) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val bridge = state as Bridge
                    val endpoint = subject as Endpoint
                    val handler = argument as SharedFunction
                    flag = true
                    // Connects the endpoint with outbound and inbound adapters built around the
                    // same bridge and handler.
                    val outcome = Pipes.connect(endpoint, BridgeOutbound(bridge, handler), BridgeInbound(bridge, handler), this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            5 -> {
                // Never suspends. It starts three coroutines undispatched, attaches a completion
                // handler only to the endpoint-to-bridge pump, and returns the third launch result
                // rather than unit.
                ResultChecks.throwOnFailure(result)
                val scope = state as LaunchScope
                val bridge = subject as Bridge
                val endpoint = argument as Endpoint
                val setup = SharedBlock(bridge, endpoint, null, 4.toByte())
                val mode = StartMode.UNDISPATCHED
                Launcher.launchWithDefaults(scope, null, mode, setup, 1)
                val forward = flag
                Launcher.launchWithDefaults(scope, null, mode, PumpBlock(endpoint, bridge, forward, null), 1)
                    .invokeOnCompletion(SharedHandler(bridge, 2.toByte()))
                return Launcher.launchWithDefaults(scope, null, mode, PumpBlock(bridge, endpoint, forward, null), 1)
            }
            6 -> {
                // The lock and holder are stored in state and subject before suspending on the
                // lock, so the resumed call can reuse them.
                var holder = argument as BaseHolder
                val lock: AsyncLock
                if (flag) {
                    holder = subject as BaseHolder
                    lock = state as AsyncLock
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val valueHolder = holder as ValueHolder
                    // The trace record is written before the lock is taken.
                    valueHolder.tracer?.record(valueHolder, TraceKind.UPDATE, valueHolder.traceId)
                    lock = valueHolder.lock
                    state = lock
                    subject = holder
                    flag = true
                    if (lock.lock(this) === suspended) {
                        return suspended
                    }
                }
                // Under the lock, current is refreshed from the source and any waiter is resumed
                // once and cleared; unlock runs in finally even if getValue throws.
                try {
                    val valueHolder = holder as ValueHolder
                    valueHolder.current = valueHolder.source.getValue()
                    valueHolder.waiter?.resumeWith(valueHolder.source.getValue())
                    valueHolder.waiter = null
                } finally {
                    lock.unlock(null)
                }
                return unit
            }
            // Progress lives in WriteProgress, so it survives suspensions. For example, with 10
            // bytes, a first write of 4 moves written to 4 and the next call writes 6 bytes from
            // offset 4. A count of 0 retries the same offset, a negative count stops the loop, and
            // the loop also ends once written reaches the array size.
            7 -> {
                val progress = state as WriteProgress
                var current = result
                var resumed: Boolean
                if (flag) {
                    ResultChecks.throwOnFailure(current)
                    resumed = true
                } else {
                    ResultChecks.throwOnFailure(current)
                    resumed = false
                }
                while (true) {
                    if (resumed) {
                        val count = (current as Number).toInt()
                        if (count >= 0) {
                            progress.written += count
                            resumed = false
                            continue
                        }
                        break
                    }
                    val offset = progress.written
                    val bytes = subject as ByteArray
                    if (offset >= bytes.size) {
                        break
                    }
                    val sink = argument as ByteSink
                    val length = bytes.size - offset
                    flag = true
                    current = ChannelIo.writeAvailable(sink, bytes, offset, length, this)
                    if (current === suspended) {
                        return suspended
                    }
                    resumed = true
                }
                return unit
            }
            // On first entry a buffer is borrowed and saved in state before reading, so the
            // resumed call can recycle it. Every exit, normal or exceptional, recycles the buffer
            // and closes completion with null.
            8 -> {
                val pool = subject as BufferPool
                val task = argument as ReadTask
                val completion = task.completion
                val buffer: ByteBuffer
                if (!flag) {
                    ResultChecks.throwOnFailure(result)
                    buffer = pool.borrow() as ByteBuffer
                } else {
                    buffer = state as ByteBuffer
                }
                try {
                    try {
                        if (!flag) {
                            state = buffer
                            flag = true
                            if (task.readInto(buffer, this) === suspended) {
                                return suspended
                            }
                        } else {
                            ResultChecks.throwOnFailure(result)
                        }
                    } catch (e: ClosedChannelException) {
                    } catch (e: CancellationException) {
                        completion.cancel(e)
                    } catch (e: IOException) {
                        // java.util.concurrent.CancellationException takes only a message, so the
                        // IOException is attached with initCause.
                        val wrapped = CancellationException(e.toString())
                        wrapped.initCause(e)
                        completion.cancel(wrapped)
                    } catch (e: ReadFailure) {
                        // A ReadFailure or WriteFailure closes completion with that error, and the
                        // close with null still follows below.
                        completion.close(e)
                    } catch (e: WriteFailure) {
                        completion.close(e)
                    } catch (e: ClosedReceiveFailure) {
                    }
                } catch (e: Throwable) {
                    pool.recycle(buffer)
                    completion.close(null)
                    throw e
                }
                pool.recycle(buffer)
                completion.close(null)
                return unit
            }
            9 -> {
                // The pool and borrowed buffer are kept in subject and state across the suspension
                // so the buffer is recycled on each path: a failure on resumption, an exception
                // from writeFrom, or normal completion.
                val pool: BufferPool
                val borrowed: Any?
                if (flag) {
                    borrowed = state
                    pool = subject as BufferPool
                    try {
                        ResultChecks.throwOnFailure(result)
                    } catch (e: Throwable) {
                        pool.recycle(borrowed)
                        throw e
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val task = argument as WriteTask
                    pool = task.pool
                    borrowed = pool.borrow()
                    val outcome = try {
                        val buffer = borrowed as ByteBuffer
                        subject = pool
                        state = borrowed
                        flag = true
                        task.writeFrom(buffer, this)
                    } catch (e: Throwable) {
                        pool.recycle(borrowed)
                        throw e
                    }
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                pool.recycle(borrowed)
                return unit
            }
            else -> {
                // Registers a callback with a filter through the registrar, then suspends in
                // awaitClose until the producer closes, passing an onClose function built from the
                // source and callback.
                val source = subject as ListenerSource
                if (flag) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val producer = (state as CoroutineFrame) as ProducerChannelScope
                    val callback = SharedCallback(producer, 3.toByte())
                    (source.registrar as Registrar).register(argument as Context, SharedFilter(1.toByte()), callback)
                    val onClose = SharedFunction(source, callback, 25.toByte())
                    flag = true
                    if (Producers.awaitClose(producer, onClose, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
        }
    }
}
