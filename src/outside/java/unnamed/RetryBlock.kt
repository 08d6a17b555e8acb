/*
 * Runs a fetch-then-compute sequence as a suspending block that can resume. It asks the retry
 * policy for a value through a scoped task, stores that value in job, calls block with flag, and
 * writes the integer result to counter. state marks the resume point, and result and target carry
 * the holder to write into across suspensions. A RecoverableException from the fetch or from the
 * block switches to the policy's recover path, whose integer result goes into the same counter.
 */
package unnamed

import java.io.Serializable

/**
 * Fetches a value through [retryPolicy], stores [block]'s result in [counter],
 * and falls back to the policy's recovery when a [RecoverableException] is thrown.
 */
class RetryBlock(
    @JvmField val job: ValueRef?,
    @JvmField val retryPolicy: RetryPolicy?,
    @JvmField val counter: IntHolder?,
    @JvmField val block: Invokable2?,
    @JvmField val flag: Boolean,
    continuation: Continuation?
) :
    LambdaWithArity(1, continuation), Invokable1
{

    // Holds job while the fetch is pending and counter while the block is pending.
    @JvmField
    var result: Serializable? = null

    @JvmField
    var target: IntHolder? = null

    // 0 is first entry, 1 is waiting on the fetch, 2 is waiting on block, and 3 is waiting on
    // recover.
    @JvmField
    var state: Byte = 0

    override fun create(completion: Continuation?): Continuation {
        val block = this.block
        val flag = this.flag
        return RetryBlock(job, retryPolicy, counter, block, flag, completion)
    }

    // Each call runs a fresh copy built by create, started with the unit result.
    override fun invoke(p1: Any?): Any? {
        return (create(p1 as Continuation?) as RetryBlock).invokeSuspend(UnitResult.INSTANCE)
    }

    override fun invokeSuspend(value: Any?): Any? {
        var current = value
        val state = this.state
        var counter = this.counter
        val retryPolicy = this.retryPolicy
        val job = this.job
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED
        // A state 3 resume only writes the recovered value, because target saved the counter
        // before recover was called.
        if (state.toInt() == 3) {
            counter = this.target
            ResultChecks.throwOnFailure(current)
        } else {
            if (state.toInt() != 0 && state.toInt() != 1 && state.toInt() != 2) {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            // The first-entry failure check sits outside the try, so a failed start does not reach
            // recover. Failures delivered on a state 1 or 2 resume are checked inside the try and
            // do.
            if (state.toInt() == 0) {
                ResultChecks.throwOnFailure(current)
            }
            try {
                val holder: IntHolder?
                if (state.toInt() == 2) {
                    holder = this.result as IntHolder?
                    ResultChecks.throwOnFailure(current)
                } else {
                    val ref: ValueRef?
                    if (state.toInt() == 1) {
                        ref = this.result as ValueRef?
                        ResultChecks.throwOnFailure(current)
                    } else {
                        this.result = job
                        this.state = 1
                        current = CoreUtils.runScoped(PolicyTask(retryPolicy, null, 1.toByte()), this)
                        if (current === suspended) {
                            return suspended
                        }
                        ref = job
                    }
                    ref!!.value = current
                    this.result = counter
                    this.state = 2
                    // block receives flag and must yield a Number, which is truncated to Int when
                    // stored.
                    current = block!!.invoke(flag, this)
                    if (current === suspended) {
                        return suspended
                    }
                    holder = counter
                }
                holder!!.value = (current as Number).toInt()
                return UnitResult.INSTANCE
            } catch (error: RecoverableException) {
                // recover gets the last value stored in job. That is the fetched value when the
                // failure came from block, and job's earlier value when it came from the fetch.
                val lastValue = job!!.value
                this.result = null
                this.target = counter
                this.state = 3
                current = retryPolicy!!.recover(lastValue, true, this)
                if (current === suspended) {
                    return suspended
                }
            }
        }
        counter!!.value = (current as Number).toInt()
        return UnitResult.INSTANCE
    }

}
