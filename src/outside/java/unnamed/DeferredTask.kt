/*
 * Runs a decay motion as a hand-written suspend state machine. The first pass through
 * invokeSuspend either returns a small delta directly or starts MotionRunner.runDecay, saving the
 * holder and motion in fields so that a resumed call can read them back. invoke builds a fresh
 * instance through create and starts it with a unit value, so each call has its own state. The
 * float returned is whatever the holder holds at the end, or the motion's current value if the run
 * is cancelled.
 */
package unnamed

import java.util.concurrent.CancellationException

class DeferredTask(
    val delta: Float,
    val taskConfig: TaskConfig,
    val sink: Sink,
    completion: Resumable?,
) : SuspendBody(2, completion), ValueFunction2 {

    var holder: FloatHolder? = null

    var motion: MotionState? = null

    var started: Boolean = false

    override fun create(completion: Resumable, value: Any?): Resumable =
        DeferredTask(delta, taskConfig, sink, completion)

    override fun invoke(p1: Any?, data: Any?): Any? =
        (create(data as Resumable, p1 as TaskScope) as DeferredTask).invokeSuspend(UnitValue.INSTANCE)

    // Small deltas are returned unchanged; larger ones run a decay motion and return the value reached.
    override fun invokeSuspend(data: Any?): Any? {
        val floatHolder: FloatHolder
        val motionState: MotionState
        if (!started) {
            ResultChecks.throwOnFailure(data)
            // Deltas with a magnitude of at most 1, for example 0.8 or -1.0, skip the motion
            // entirely and come back unchanged.
            if (Math.abs(delta) <= 1.0f) {
                return delta
            }
            floatHolder = FloatHolder()
            floatHolder.value = delta
            val floatHolder2 = FloatHolder()
            motionState = Defaults.motionState(0.0f, delta, 28)
            try {
                val config = taskConfig
                val spec = config.motionSpec
                val switchLambda = SwitchLambda(
                    floatHolder2,
                    sink,
                    floatHolder,
                    config,
                )
                // These fields must be set before runDecay is called. A suspended call resumes
                // through the else branch, which reads them with !!.
                holder = floatHolder
                motion = motionState
                started = true
                val outcome = MotionRunner.runDecay(motionState, spec, false, switchLambda, this)
                if (outcome === SuspendMarker.COROUTINE_SUSPENDED) {
                    return SuspendMarker.COROUTINE_SUSPENDED
                }
            } catch (exception: CancellationException) {
                // On cancellation the result falls back to the value the motion had reached, and
                // the exception is not rethrown.
                floatHolder.value = (motionState.currentValue() as Number).toFloat()
            }
        } else {
            motionState = motion!!
            floatHolder = holder!!
            try {
                // The resumed result is checked here, so a cancellation delivered on resume is
                // handled the same way as one thrown during the first pass.
                ResultChecks.throwOnFailure(data)
            } catch (exception: CancellationException) {
                floatHolder.value = (motionState.currentValue() as Number).toFloat()
            }
        }
        return floatHolder.value
    }
}
