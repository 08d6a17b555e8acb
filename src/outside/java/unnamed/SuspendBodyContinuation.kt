/*
 * Packs thirty small suspend bodies into one continuation class. The byte in variant chooses which
 * body runs, and owner and payload hold the objects that body captured. A caller invokes an
 * instance as a two-argument suspend function: invoke asks create for a fresh copy bound to the
 * caller's continuation, then starts that copy through invokeSuspend with a successful Unit
 * result. Most bodies are a two-step state machine keyed on started. The first entry reads the
 * captured objects, sets started and calls one suspending function with this instance as its
 * continuation; a later resumption rethrows any failure and finishes. Several variants take owner
 * from the value passed to create and clear it to null before suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Extends SuspendLambda with arity 2 and implements Function2, so an instance can be called as a
 * suspend function of one argument plus a continuation. The same instance is also the continuation
 * its own body passes to the functions it suspends in.
 */
class SuspendBodyContinuation : SuspendLambda, Function2<Any?, Continuation<Unit>, Any?> {

    // Selects which suspend body this instance runs.
    @JvmField
    val variant: Byte

    /**
     * Holds the first captured object. For variants that read the create value, it is instead that
     * value. Those bodies read it into a local before their first suspension and then set it to
     * null, so the suspended continuation no longer references it. Variants 4 and 12 store their
     * own working object here to read it back after resuming.
     */
    @JvmField
    var owner: Any? = null
    /**
     * Holds the second captured object; it is set only by the constructors and read by every body.
     */
    @JvmField
    val payload: Any?

    constructor(owner: Scope, config: ScopeConfig?, payload: ScopeTask, completion: Continuation<Any?>?) : super(2, completion) {
        // The scope constructor always produces variant 17; its config argument is accepted but
        // never stored.
        this.variant = 17
        this.owner = owner
        this.payload = payload
    }

    /**
     * Used by variants whose owner comes from the create value; owner stays null until create
     * assigns it with apply.
     */
    constructor(payload: Any?, completion: Continuation<Any?>?, variant: Byte) : super(2, completion) {
        this.variant = variant
        this.payload = payload
    }

    /**
     * General form used when both owner and payload are captured at construction.
     */
    constructor(owner: Any?, payload: Any?, completion: Continuation<Any?>?, variant: Byte) : super(2, completion) {
        this.variant = variant
        this.owner = owner
        this.payload = payload
    }

    /**
     * False until the first pass of invokeSuspend reaches its suspending call. It is set before
     * that call, so if the callee resumes this continuation, even from another thread before
     * returning, the new pass takes the resumption branch instead of starting the work again.
     */
    @JvmField
    var started = false

    /**
     * Returns a new instance with the same variant and payload but the given completion, so each
     * invoke runs on its own state and the instance it was called on is left unchanged. Variants
     * 3, 4, 9, 10, 11, 16, 18, 20, 21, 23, 24, 25 and 26 store value as the new owner. Variant 12
     * ignores value, and the rest copy this.owner. Any byte not listed falls to the else branch
     * and becomes variant 29, with owner cast to MessagePresenter and payload to String.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        when (this.variant) {
            0.toByte() -> return SuspendBodyContinuation(
            owner as RequestHandler,
            payload as PrimaryRequest,
            completion as Continuation<Any?>,
            0
        )
            1.toByte() -> return SuspendBodyContinuation(
            owner as RequestHandler,
            payload as SecondaryRequest,
            completion as Continuation<Any?>,
            1
        )
            2.toByte() -> return SuspendBodyContinuation(
            owner as AddressDiscovery,
            payload as List<*>,
            completion as Continuation<Any?>,
            2
        )
            // value becomes owner after construction; the body later casts it to EmitScope.
            3.toByte() -> return SuspendBodyContinuation(payload as ListenerSource, completion as Continuation<Any?>, 3).apply { owner = value }
            4.toByte() -> return SuspendBodyContinuation(payload as PositionedView, completion as Continuation<Any?>, 4).apply { owner = value }
            5.toByte() -> return SuspendBodyContinuation(
            owner as UpdateSource,
            payload as UpdateTarget,
            completion as Continuation<Any?>,
            5
        )
            6.toByte() -> return SuspendBodyContinuation(
            owner as ActionRunner,
            payload as Action,
            completion as Continuation<Any?>,
            6
        )
            7.toByte() -> return SuspendBodyContinuation(
            owner as BufferWriter,
            payload as DataChannel,
            completion as Continuation<Any?>,
            7
        )
            8.toByte() -> return SuspendBodyContinuation(
            owner as MotionState,
            payload as MotionTarget,
            completion as Continuation<Any?>,
            8
        )
            // value is cast to Continuation before being stored as owner; the body reads owner
            // back as a nullable StreamSink.
            9.toByte() -> return SuspendBodyContinuation(payload as StreamForwarder, completion as Continuation<Any?>, 9).apply { owner = value as Continuation<*> }
            10.toByte() -> return SuspendBodyContinuation(payload as ValueSource, completion as Continuation<Any?>, 10).apply { owner = value }
            11.toByte() -> return SuspendBodyContinuation(payload as DataChannel, completion as Continuation<Any?>, 11).apply { owner = value }
            // Neither owner nor value is used; owner stays null until the body stores its
            // ProgressCollector there.
            12.toByte() -> return SuspendBodyContinuation(payload as ProgressTask, completion as Continuation<Any?>, 12)
            13.toByte() -> return SuspendBodyContinuation(
            owner as DismissibleState,
            payload as Runnable,
            completion as Continuation<Any?>,
            13
        )
            14.toByte() -> return SuspendBodyContinuation(
            owner as TextInputState,
            payload as ViewRequester,
            completion as Continuation<Any?>,
            14
        )
            15.toByte() -> return SuspendBodyContinuation(
            owner as PointerScope,
            payload as TextInputState,
            completion as Continuation<Any?>,
            15
        )
            16.toByte() -> return SuspendBodyContinuation(payload as List<*>, completion as Continuation<Any?>, 16).apply { owner = value }
            // Calls the scope constructor, which sets variant 17 itself, so no variant byte is
            // passed here.
            17.toByte() -> return SuspendBodyContinuation(
            owner as Scope,
            null,
            payload as ScopeTask,
            completion as Continuation<Any?>
        )
            18.toByte() -> return SuspendBodyContinuation(payload as Scope, completion as Continuation<Any?>, 18).apply { owner = value }
            19.toByte() -> return SuspendBodyContinuation(
            owner as InputController,
            payload as InputAction,
            completion as Continuation<Any?>,
            19
        )
            20.toByte() -> return SuspendBodyContinuation(payload as EventLogger, completion as Continuation<Any?>, 20).apply { owner = value }
            21.toByte() -> return SuspendBodyContinuation(payload as Connection, completion as Continuation<Any?>, 21).apply { owner = value }
            22.toByte() -> return SuspendBodyContinuation(
            owner as TimeoutOwner,
            payload as ConnectionHandle,
            completion as Continuation<Any?>,
            22
        )
            23.toByte() -> return SuspendBodyContinuation(payload as SourceFlow, completion as Continuation<Any?>, 23).apply { owner = value as Continuation<*> }
            24.toByte() -> return SuspendBodyContinuation(payload as ComponentHolder, completion as Continuation<Any?>, 24).apply { owner = value }
            25.toByte() -> return SuspendBodyContinuation(payload as EndpointSpec, completion as Continuation<Any?>, 25).apply { owner = value }
            26.toByte() -> return SuspendBodyContinuation(payload as FrameDecoder, completion as Continuation<Any?>, 26).apply { owner = value }
            27.toByte() -> return SuspendBodyContinuation(
            owner as ListController,
            payload as ListUpdate,
            completion as Continuation<Any?>,
            27
        )
            28.toByte() -> return SuspendBodyContinuation(
            owner as ActionHost,
            payload as InputAction,
            completion as Continuation<Any?>,
            28
        )
            else -> return SuspendBodyContinuation(
            owner as MessagePresenter,
            payload as String,
            completion as Continuation<Any?>,
            29
        )
        }
    }

    /**
     * The result of create is cast back to this class and started at once with
     * Result.success(Unit). For the variants that return it, invokeSuspend's value is passed to
     * the caller, either a finished result or COROUTINE_SUSPENDED. A failed first call throws out
     * of invoke.
     */
    override fun invoke(p1: Any?, p2: Continuation<Unit>): Any? {
        val result: Any?
        val suspended = COROUTINE_SUSPENDED
        when (this.variant) {
            // For variants 3, 24 and 28, the value invokeSuspend returns is discarded and
            // COROUTINE_SUSPENDED is always reported, so the caller only ever learns the outcome
            // through p2's resumption.
            3.toByte(), 24.toByte(), 28.toByte() -> {
                (create(p1, p2) as SuspendBodyContinuation).invokeSuspend(Result.success(Unit))
                result = suspended
            }
            // Variant 5 is handled the same way: its first step always returns
            // COROUTINE_SUSPENDED, and the caller waits on p2.
            5.toByte() -> {
                (create(p1, p2) as SuspendBodyContinuation).invokeSuspend(Result.success(Unit))
                result = suspended
            }
            else -> result = (create(p1, p2) as SuspendBodyContinuation).invokeSuspend(Result.success(Unit))
        }
        return result
    }

    /**
     * Called once on start and again each time a suspending callee resumes this continuation with
     * result. In each branch, a first pass that completes without suspending falls through to the
     * same finishing code that a resumption runs. A failed result is rethrown by throwOnFailure
     * before any captured object is used, so the exception propagates to the completion.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (this.variant) {
            // Runs the handler on the primary request and finishes with Unit once handle
            // completes, whether it returned directly or resumed this continuation later.
            0.toByte() -> {
                if (started) {
                    if (!started) {
                        Logger.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resumption, a failure raised inside handle is rethrown here and ends this
                    // body with that exception.
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val handler = owner as RequestHandler
                    val request = payload as PrimaryRequest
                    started = true
                    // COROUTINE_SUSPENDED is compared by identity, the only reliable test for the
                    // suspension marker; any other return means handle already finished.
                    if (handler.handle(request, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Same shape as variant 0, but the handler receives the secondary request.
            1.toByte() -> {
                if (started) {
                    if (!started) {
                        Logger.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val handler = owner as RequestHandler
                    val request = payload as SecondaryRequest
                    started = true
                    if (handler.handle(request, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Adds the targets, waits for the discovery's pending work, then shuts the discovery
            // down. The shutdown code runs after the await finishes, whether the await completed
            // at once or resumed later.
            2.toByte() -> {
                if (started) {
                    if (!started) {
                        Logger.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val discovery = owner as AddressDiscovery
                    val targets = payload as List<*>
                    // Targets are added before the pending work is read, so the await below also
                    // covers the work those targets start.
                    discovery.addTargets(targets)
                    val pending = (owner as AddressDiscovery).pendingWork
                    started = true
                    if (pending.await(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // Errors are combined while holding discovery.lock, so the list, the failure field
                // and closeState are read and updated together.
                val discovery = owner as AddressDiscovery
                val failure = synchronized(discovery.lock) {
                    // The first recorded error carries the others as suppressed exceptions.
                    val primary = discovery.errors.firstOrNull() as Exception?
                    if (primary != null) {
                        // Worked example: errors [A, B, A] leaves A as primary. drop(1) yields [B,
                        // A], B is added as suppressed, and the second A is skipped by the
                        // identity check because an exception cannot suppress itself.
                        for (other in discovery.errors.drop(1) as List<Exception>) {
                            if (other !== primary) {
                                primary.addSuppressed(other)
                            }
                        }
                    }
                    // An explicit failure takes precedence over the first recorded error. With
                    // failure F and errors [A, B], A suppresses B, F suppresses A, and F becomes
                    // the cause. With no failure, the primary error itself is the cause and
                    // nothing more is attached.
                    var cause: Throwable? = discovery.failure
                    if (cause == null) {
                        cause = primary
                    }
                    if (cause != null && primary != null && primary !== cause) {
                        cause.addSuppressed(primary)
                    }
                    val closeState = discovery.closeState
                    // compareAndSet from null records only the first close outcome; if closeState
                    // already holds a value, it is left as it is.
                    closeState.compareAndSet(null, if (cause == null) ClosedNormally else ClosedWithError)
                    cause
                }
                (owner as AddressDiscovery).events.close(null)
                val closing = owner as AddressDiscovery
                // A null cause means a clean close: it is logged and closed completes with Unit.
                // Otherwise closed fails with the combined cause, so anyone awaiting closed
                // receives that exception.
                if (failure == null) {
                    LogUtils.log(closing, 3, "beginClose", "Address discovery closed", null)
                    (owner as AddressDiscovery).closed.finish(Unit)
                } else {
                    closing.closed.fail(failure)
                }
                // The discovery's scope is cancelled last, after the events channel is closed and
                // closed has been completed or failed.
                CoroutineHelpers.cancel((owner as AddressDiscovery).scope, null)
                return Unit
            }
            // Registers a new Registration as the source's current one and then suspends with no
            // normal result: any path that gets past the suspension point ends in
            // Unreachable.fail().
            3.toByte() -> {
                if (started) {
                    if (!started) {
                        Logger.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val scope = owner as EmitScope
                    val source = payload as ListenerSource
                    owner = scope
                    started = true
                    // PendingContinuation wraps the intercepted form of this continuation, so a
                    // later resume is dispatched through the coroutine's interceptor; prepare is
                    // called before any registration or cancel handler is installed.
                    val pending = PendingContinuation(1, ContinuationUtils.intercept(this))
                    pending.prepare()
                    val registry = source.registry
                    val counter = registry.counter
                    // The shared counter is incremented, and the same counter is handed to the new
                    // Registration, which replaces whatever registry.current held before.
                    counter.increment()
                    val registration = Registration(registry, counter)
                    registry.current.set(registration)
                    // The cancel handler receives the emit scope and the source; cancellation of
                    // the pending continuation is how this body is meant to end.
                    pending.onCancel(CancelHandler(scope, source, 3))
                    // getResult reports COROUTINE_SUSPENDED while the pending continuation is
                    // still unresolved, and that is passed up to the caller.
                    if (pending.getResult() === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                Unreachable.fail()
                return null
            }
            // Tracks a view's on-screen position once per frame, calling updatePosition when it
            // moves, until the scope owner refers to is no longer active.
            4.toByte() -> {
                val scope: WorkScope
                if (started) {
                    if (!started) {
                        Logger.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // A resumption after a frame restores the scope from owner, then runs the same
                    // position check the loop body runs after a frame that did not suspend.
                    scope = owner as WorkScope
                    result.throwOnFailure()
                    val view = payload as PositionedView
                    val location = view.locationBuffer
                    // Views that are not attached to a window skip the position check, but the
                    // loop keeps waiting for frames.
                    if (view.isAttachedToWindow) {
                        // locationBuffer keeps the last known position, and getLocationOnScreen
                        // overwrites it in place, so the old values are copied out first. Example:
                        // buffer (100, 200) becoming (100, 210) triggers updatePosition; staying
                        // at (100, 200) does not.
                        val oldX = location[0]
                        val oldY = location[1]
                        view.anchorView.getLocationOnScreen(location)
                        if (oldX != location[0] || oldY != location[1]) {
                            view.updatePosition()
                        }
                    }
                } else {
                    result.throwOnFailure()
                    scope = owner as WorkScope
                }
                // Re-checks the on-screen position once per frame while the scope is active.
                while (true) {
                    // Activity is checked before each frame wait, so a cancelled scope ends the
                    // body with Unit at the next iteration.
                    if (!CoroutineHelpers.isActive(scope)) {
                        return Unit
                    }
                    val callback = FrameCallback(15)
                    // The scope is stored in owner because locals do not survive suspension; the
                    // resumption branch reads it back from there.
                    owner = scope
                    started = true
                    // If the context carries a frameInterceptor element, the body calls
                    // FrameSupport.unsupported() and returns null instead of waiting for a frame.
                    if (context[ContextKeys.frameInterceptor] != null) {
                        FrameSupport.unsupported()
                        return null
                    }
                    // Waits for the next frame from the clock found in this coroutine's context. A
                    // direct return skips the resumption branch and runs the check below inline.
                    if (FrameClocks.of(context).awaitFrame(callback, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    val view = payload as PositionedView
                    val location = view.locationBuffer
                    if (view.isAttachedToWindow) {
                        val oldX = location[0]
                        val oldY = location[1]
                        view.anchorView.getLocationOnScreen(location)
                        // An unchanged position goes straight to the next iteration without
                        // calling updatePosition.
                        if (oldX == location[0] && oldY == location[1]) {
                            continue
                        }
                        view.updatePosition()
                    }
                }
            }
            // Collects the update source into an UpdateCollector built for the target. collect is
            // treated as never finishing normally: its return value is ignored and
            // COROUTINE_SUSPENDED is always returned.
            5.toByte() -> {
                if (started) {
                    if (!started) {
                        Logger.error("call to 'resume' before 'invoke' with coroutine")
                    } else {
                        result.throwOnFailure()
                        // A successful resumption of this body reaches Unreachable.fail(), while a
                        // failed one throws at the line above.
                        Unreachable.fail()
                    }
                    return null
                } else {
                    result.throwOnFailure()
                    val source = owner as UpdateSource
                    val target = payload as UpdateTarget
                    val collector = UpdateCollector(target)
                    started = true
                    source.collect(collector, this)
                    return COROUTINE_SUSPENDED
                }
            }
            // Runs the action through the runner and finishes with Unit when run completes.
            6.toByte() -> {
                if (started) {
                    if (!started) {
                        Logger.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val runner = owner as ActionRunner
                    val action = payload as Action
                    started = true
                    if (runner.run(action, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Writes the channel through the buffer writer and finishes with Unit when write
            // completes.
            7.toByte() -> {
                if (started) {
                    if (!started) {
                        Logger.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val writer = owner as BufferWriter
                    val channel = payload as DataChannel
                    started = true
                    if (writer.write(channel, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Animates the motion state toward the target through MotionUtils and finishes with
            // Unit when the animation call completes.
            8.toByte() -> {
                if (started) {
                    if (!started) {
                        Logger.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val state = owner as MotionState
                    val target = payload as MotionTarget
                    started = true
                    if (MotionUtils.animate(state, target, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // owner is read on every pass, so a resumption sees the null stored below; it is
            // passed to forward only on the first pass.
            9.toByte() -> {
                val sink = owner as StreamSink?
                if (started) {
                    if (!started) {
                        Logger.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val forwarder = payload as StreamForwarder
                    // Cleared before suspending, so the suspended continuation no longer
                    // references the sink.
                    owner = null
                    started = true
                    if (forwarder.forward(sink, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Lets the value source emit into the collector taken from the create value; owner is
            // cleared before the call, like the other value-based variants.
            10.toByte() -> {
                val collector = owner as ValueCollector?
                if (started) {
                    if (!started) {
                        Logger.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val source = payload as ValueSource
                    owner = null
                    started = true
                    if (source.emitTo(collector, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Copies the data channel into the read request's target.
            11.toByte() -> {
                val request = owner as ReadRequest?
                if (started) {
                    if (!started) {
                        Logger.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val channel = payload as DataChannel
                    // A null create value makes request null, and the !! throws before any copying
                    // starts.
                    val target = request!!.target
                    owner = null
                    started = true
                    if (ChannelCopier.copy(channel, target, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Runs the task's action with a progress flow and afterwards insists that the flow was
            // collected.
            12.toByte() -> {
                val task = payload as ProgressTask
                val collector: ProgressCollector
                if (started) {
                    if (!started) {
                        Logger.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    collector = owner as ProgressCollector
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    // A disabled task ends at once with Unit, creating no collector and never
                    // reaching the collected check.
                    if (!task.isEnabled()) {
                        return Unit
                    }
                    collector = ProgressCollector()
                    val action = task.action
                    val progress = task.progress
                    // The action receives a MappedFlow that passes the task's progress through a
                    // ProgressUpdateBlock holding the collector, so the collector is only reached
                    // when the action actually collects the mapped flow.
                    val flow = ProgressFlow(progress, true)
                    val block = ProgressUpdateBlock(collector, null, 0)
                    val mapped = MappedFlow(flow, block, 0)
                    // The collector is kept in owner, so the resumption branch checks the same
                    // instance the flow was built around.
                    owner = collector
                    started = true
                    if (action.invoke(mapped, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // If the action finished without collected having been set, an error is logged and
                // null is returned instead of Unit.
                if (!collector.collected) {
                    Logger.error("You must collect the progress flow")
                    return null
                }
                return Unit
            }
            // Animates the dismissible offset back to zero, then hides the state and runs the
            // payload callback.
            13.toByte() -> {
                val state = owner as DismissibleState
                if (started) {
                    if (!started) {
                        Logger.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val offset = state.offset
                    started = true
                    // The delta is the negation of the current value, so the offset ends at zero.
                    // For example, a value of 120 gives animateBy(-120).
                    val step = offset.animateBy(0.0f - offset.value, this)
                    if ((if (step !== COROUTINE_SUSPENDED) Unit else step) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // Runs only after the animation completes: visible is set to false first, then the
                // Runnable in payload runs.
                state.visibility.visible.value = false
                (payload as Runnable).run()
                return Unit
            }
            // Scrolls the cursor at the start of the current selection into view.
            14.toByte() -> {
                if (started) {
                    if (!started) {
                        Logger.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val input = owner as TextInputState
                    // The selection offset belongs to the untransformed text, so it goes through
                    // offsetMapping before it is used against the layout.
                    val mapper = input.offsetMapping
                    val selection = input.currentValue().selection
                    // The selection start is packed into the upper 32 bits.
                    val offset = mapper.toTransformed((selection shr 32).toInt())
                    // Throws if there is no layout holder or no layout result, since the !!
                    // applies to the whole safe-call chain.
                    val layoutResult = input.layoutHolder?.layoutResult()!!
                    val layout = layoutResult.layout
                    // The offset is clamped to the layout's text length. Example: an offset of 12
                    // on a 10-character text asks for the cursor rect at 10.
                    val rect = layout.cursorRect(offset.coerceIn(0, layout.input.text.content.length))
                    val requester = payload as ViewRequester
                    started = true
                    // The requester brings the cursor rectangle into view; the body finishes with
                    // Unit when that call completes.
                    if (requester.bringIntoView(rect, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Runs tap gesture detection in the pointer scope, with a TapHandler built around the
            // text input state.
            15.toByte() -> {
                if (started) {
                    if (!started) {
                        Logger.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val pointerScope = owner as PointerScope
                    val input = payload as TextInputState
                    val tapHandler = TapHandler(input, 1)
                    started = true
                    if (GestureDetector.detect(pointerScope, null, tapHandler, this, 7) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Sends the payload items through the shared batchSender, with the batch context taken
            // from the create value.
            16.toByte() -> {
                val batchContext = owner as BatchContext?
                if (started) {
                    if (!started) {
                        Logger.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val sender = CoroutineHelpers.batchSender
                    val items = payload as List<*>
                    owner = null
                    started = true
                    if (sender.send(items, batchContext, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Unlike most bodies, this one returns ScopeRunner.run's value directly, and a
            // resumption returns the resumed value rather than Unit.
            17.toByte() -> {
                val scope = owner as Scope
                if (started) {
                    if (started) {
                        result.throwOnFailure()
                        // After throwOnFailure, getOrThrow simply unwraps the successful value
                        // passed to resumeWith.
                        return result.getOrThrow()
                    } else {
                        Logger.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    result.throwOnFailure()
                    // The block is built from the task and the scope captured at construction; the
                    // ignored config never reaches it.
                    val block = ScopeTaskBlock(payload as ScopeTask, scope, null)
                    started = true
                    return ScopeRunner.run(block, this)
                }
            }
            // Lets the payload scope process the event taken from the create value and finishes
            // with Unit.
            18.toByte() -> {
                val event = owner as ScopeEvent?
                if (started) {
                    if (!started) {
                        Logger.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val scope = payload as Scope
                    owner = null
                    started = true
                    if (scope.process(event, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Runs the input action on the controller's scroll state as a prioritized mutation.
            19.toByte() -> {
                if (started) {
                    if (!started) {
                        Logger.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val controller = owner as InputController
                    val state = controller.scrollState
                    val callbacks = controller.callbacks
                    // UserInput priority is passed together with the scroll state, the action and
                    // the controller's callbacks into one PriorityMutation, which runScoped
                    // executes.
                    val priority = InputPriority.UserInput
                    val action = payload as InputAction
                    started = true
                    if (CoroutineHelpers.runScoped(PriorityMutation(priority, state, action, callbacks, null), this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Logs named events, then runs the event's action.
            20.toByte() -> {
                val event = owner as PendingEvent?
                if (started) {
                    if (!started) {
                        Logger.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    // Only a NamedEvent is logged. A null event fails this check and is caught by
                    // the !! below.
                    if (event is NamedEvent) {
                        val value: AttributeReader? = event.source.value as EventEntry?
                        val name: String?
                        if (value != null) {
                            // A missing entry or a missing "name" attribute leaves name null, and
                            // then nothing is logged.
                            name = value.getString("name")
                        } else {
                            name = null
                        }
                        if (name != null) {
                            (payload as EventLogger).logNamed(name, event.detail)
                        }
                    }
                    // Throws here when the create value was null; a non-null event always has its
                    // action run after any logging.
                    val action = event!!.action
                    owner = null
                    started = true
                    if (action.invoke(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Closes the connection for the given session with an IOException carrying the message
            // "Ping timeout".
            21.toByte() -> {
                val session = owner as Session?
                if (started) {
                    if (!started) {
                        Logger.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val connection = payload as Connection
                    // The exception is built before owner is cleared and handed to closeWith along
                    // with the session.
                    val error = IOException("Ping timeout")
                    owner = null
                    started = true
                    if (connection.closeWith(session, error, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Runs a block over the connection handle under a five-second limit.
            22.toByte() -> {
                if (started) {
                    if (!started) {
                        Logger.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    // 5000 milliseconds, expressed as a Duration for runWithTimeout.
                    val timeout = 5000L.toDuration(DurationUnit.MILLISECONDS)
                    val block = HandleBlock(payload as ConnectionHandle, null, 9)
                    started = true
                    // What happens when the limit is exceeded is decided by TimeoutRunner; a
                    // normal return or resumption here ends the body with Unit.
                    if (TimeoutRunner.runWithTimeout(timeout, block, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Collects the source flow into a SinkCollector that writes to the sink taken from the
            // create value.
            23.toByte() -> {
                val sink = owner as StreamSink?
                if (started) {
                    if (!started) {
                        Logger.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val flow = payload as SourceFlow
                    val collector = SinkCollector(sink, 5)
                    owner = null
                    started = true
                    if (flow.collect(collector, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Forwards the holder component's state updates to the collector taken from the create
            // value.
            24.toByte() -> {
                val collector = owner as ValueCollector?
                if (started) {
                    if (!started) {
                        Logger.error("call to 'resume' before 'invoke' with coroutine")
                    } else {
                        result.throwOnFailure()
                        Unreachable.fail()
                    }
                    return null
                } else {
                    result.throwOnFailure()
                    // The component's store must be a StateStore, or the cast throws before any
                    // collection starts.
                    val updates = ((payload as ComponentHolder).component().store as StateStore).updates
                    val forwarding = ForwardingCollector(collector, 3)
                    owner = null
                    started = true
                    // The return value of collect is ignored and COROUTINE_SUSPENDED is always
                    // returned; a successful resumption reaches Unreachable.fail().
                    updates.flow.collect(forwarding, this)
                    return COROUTINE_SUSPENDED
                }
            }
            // Resolves the endpoint described by the payload and returns the resolver's result
            // directly as this body's result.
            25.toByte() -> {
                val host = owner as HostContext?
                if (started) {
                    if (started) {
                        result.throwOnFailure()
                        return result.getOrThrow()
                    } else {
                        Logger.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    result.throwOnFailure()
                    // The resolver is looked up from the services of the host context taken from
                    // the create value.
                    val resolver = Services.from(host).resolver()
                    val spec = payload as EndpointSpec
                    val address = spec.host
                    val port = spec.port
                    val callback = EndpointCallback(spec, 23)
                    owner = null
                    started = true
                    // This continuation is not passed to resolve, so whatever resolve returns,
                    // including COROUTINE_SUSPENDED, is handed straight back to the caller.
                    return resolver.resolve(Endpoint(address, port), callback)
                }
            }
            // Decodes frames from the data channel taken from the create value.
            26.toByte() -> {
                val channel = owner as DataChannel?
                if (started) {
                    if (!started) {
                        Logger.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val decoder = payload as FrameDecoder
                    owner = null
                    started = true
                    if (decoder.decode(channel, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Applies the list update through the controller and finishes with Unit once
            // applyUpdate completes.
            27.toByte() -> {
                if (started) {
                    if (!started) {
                        Logger.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val controller = owner as ListController
                    val update = payload as ListUpdate
                    started = true
                    if (controller.applyUpdate(update, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Launches the input action on the host and always reports suspension; a successful
            // resumption reaches Unreachable.fail().
            28.toByte() -> {
                if (started) {
                    if (!started) {
                        Logger.error("call to 'resume' before 'invoke' with coroutine")
                    } else {
                        result.throwOnFailure()
                        Unreachable.fail()
                    }
                    return null
                } else {
                    result.throwOnFailure()
                    val host = owner as ActionHost
                    val action = payload as InputAction
                    started = true
                    // The return value of launch is ignored.
                    ActionLauncher.launch(host, action, this)
                    return COROUTINE_SUSPENDED
                }
            }
            else -> {
                // Reached by variant 29, which is also what create gives for any unlisted byte: it
                // shows the payload text as a message.
                if (started) {
                    if (!started) {
                        Logger.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val presenter = owner as MessagePresenter
                    val text = payload as String
                    started = true
                    // A short duration is always used; the body finishes with Unit when show
                    // completes.
                    val duration = MessageDuration.Short
                    if (presenter.show(Message(text, duration), this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
        }
    }
}
