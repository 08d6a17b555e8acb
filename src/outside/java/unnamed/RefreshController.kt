/*
 * Publishes state snapshots to the host and schedules retries until the host's completion is done.
 * runLoop publishes once. On a pass where no retry job runs and the deadline has passed, it starts
 * host.retry on the IO dispatcher and clears the deadline. Each pass then suspends in
 * launchWatchers until something changes. Failures go to host.onFailure, and any retry job is
 * cancelled on exit.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.selects.onTimeout
import kotlinx.coroutines.selects.select
import kotlinx.coroutines.withContext
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class RefreshController(val host: RefreshHost) {
    var store = host.storeFactory.create()
    var timestamp: Long = 0L
    var dirty = false
    var cache: Map<Any?, EntryGroup> = emptyMap()
    var retryCount: Int = 0
    /**
     * Starting at construction time makes the first loop pass find it already due and launch a
     * retry.
     */
    var deadline: Long? = System.nanoTime()
    var job: Job? = null

    // Waits until the host completes, an event arrives, the retry job ends or the deadline passes.
    @OptIn(ExperimentalCoroutinesApi::class)
    suspend fun launchWatchers() {
        select<Unit> {
            host.completion.onAwait { }
            host.events.onReceive { publishState() }
            job?.let { running -> running.onJoin { job = null } }
            if (job == null) {
                val captured = deadline
                if (captured != null) {
                    // Clamped to zero so an overdue deadline fires at once; a deadline 5 ns past
                    // gives 0.
                    val remaining = maxOf(0L, captured - System.nanoTime())
                    onTimeout(remaining.toDuration(DurationUnit.NANOSECONDS)) { }
                }
            }
        }
    }

    fun publishState() {
        val snapshot = if (dirty) {
            ReadyState(
                StateSnapshot(
                    cache.mapValues { (_, group) ->
                        group.items.map { item -> StateItem(group.tag, item.first, item.second, item.third) }
                    }
                )
            )
        } else {
            IdleState
        }
        synchronized(host.lock) {
            // Under the host lock, a completed host gets no further snapshot from this method.
            if (!host.completion.isCompleted) {
                host.state.value = snapshot
            }
        }
    }

    suspend fun runLoop() {
        try {
            publishState()
            while (!host.completion.isCompleted) {
                deadline?.let { target ->
                    if (job == null && target - System.nanoTime() <= 0L) {
                        job = host.scope.launch(Dispatchers.IO) {
                            host.retry()
                        }
                        deadline = null
                    }
                }

                launchWatchers()
            }
        } catch (e: Throwable) {
            host.onFailure(e)
        } finally {
            withContext(NonCancellable) {
                job?.cancel()
            }
        }
    }
}
