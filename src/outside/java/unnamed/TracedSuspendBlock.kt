/*
 * Wraps a suspend block so that a STARTED trace event is recorded before it runs and a FINISHED
 * event after it completes. Events are recorded only when tracing is enabled and the coroutine
 * context holds a TraceRecorder. create copies every constructor value onto a fresh instance bound
 * to a new completion, and invoke starts that copy. invokeSuspend then advances through numbered
 * states, saving the next state before each step so a resume continues where it stopped.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class TracedSuspendBlock(
    val spanData: SpanInfo,
    val traceName: String,
    val block: TracedBlock,
    val initializer: BlockInitializer,
    val receiver: Any?,
    val scope: BlockScope,
    completion: Continuation<*>?,
) : SuspendBlockBase(1, completion),
    ActionHandler {
    /**
     * Resume point for invokeSuspend; each step writes the next value before it can suspend.
     */
    var state: Byte = 0

    override fun create(completion: Continuation<*>?): Continuation<*> {
        val receiver = this.receiver
        val scope = this.scope
        return TracedSuspendBlock(
            spanData,
            traceName,
            block,
            initializer,
            receiver,
            scope,
            completion,
        )
    }

    override fun invoke(p1: Any?): Any? =
        (create(p1 as Continuation<*>?) as TracedSuspendBlock).invokeSuspend(Unit)

    // State machine: 0 = start (records STARTED), 1 = run block, 2 = block finished, 3 = done (records FINISHED).
    override fun invokeSuspend(result: Any?): Any? {
        val step = this.state
        val key = TraceRecorder.Key
        val traceName = this.traceName
        val spanData = this.spanData
        val unit = Unit
        val suspended = COROUTINE_SUSPENDED
        var blockDone = false
        when (step.toInt()) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                val spanName = spanData.name
                this.state = 1
                if (TraceConfig.isEnabled()) {
                    val element = context[key]
                    if (element != null) {
                        (element as TraceRecorder).events.add(TraceEvent(spanName, traceName, TracePhase.STARTED))
                    }
                }
                // Unit is never COROUTINE_SUSPENDED, so this never returns and execution falls
                // through to run the block.
                if (unit === suspended) {
                    return suspended
                }
            }
            1 -> ResultChecks.throwOnFailure(result)
            2 -> {
                ResultChecks.throwOnFailure(result)
                // Resuming in state 2 means the block already finished after suspending, so it is
                // not run again.
                blockDone = true
            }
            3 -> {
                ResultChecks.throwOnFailure(result)
                return unit
            }
            else -> {
                // Reached for any state outside 0 to 3.
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        if (!blockDone) {
            val initializer = this.initializer
            val receiver = this.receiver
            val scope = this.scope
            // The initializer's result is passed to block together with the scope's handle and
            // current value.
            val initialValue = initializer.invoke(receiver, scope)
            val handle = scope.handle as ScopeHandle
            val current = scope.currentValue()
            // Set before calling block with this as its continuation, so a later resume skips
            // straight to recording FINISHED.
            this.state = 2
            if (block.invoke(initialValue, handle, current, this) === suspended) {
                return suspended
            }
        }
        val spanName = spanData.name
        this.state = 3
        if (TraceConfig.isEnabled()) {
            val element = context[key]
            if (element != null) {
                (element as TraceRecorder).events.add(TraceEvent(spanName, traceName, TracePhase.FINISHED))
            }
        }
        // As above, Unit never equals the suspension marker, so Unit is always returned here.
        if (unit !== suspended) {
            return unit
        }
        return suspended
    }
}
