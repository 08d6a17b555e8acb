/*
 * Packs four small suspend blocks into one class, chosen by kind. create copies scope and kind
 * into a new instance, and invoke starts that instance with a unit value. resumed is set before
 * any call that can suspend, so a resumed call only checks its result and returns it. Kinds 0 and
 * 3 read a value from scope.source(), kind 1 waits on scope.execute, and kind 2 runs a ScopeTask
 * through ArgumentChecker.runScoped.
 */
package unnamed

// Two-argument suspend block; `kind` selects which operation on `scope` is run.
class ResumableScope(
    val scope: Scope,
    completion: Resumable?,
    val kind: Byte,
) : SuspendBody(2, completion), ValueFunction2 {

    /**
     * Always produces kind 2, whatever token is passed.
     */
    constructor(scope: Scope, token: ScopeToken?, completion: Resumable?) : this(scope, completion, 2.toByte())

    var resumed: Boolean = false

    /**
     * Any kind other than 0, 1 or 2 creates a kind 3 instance, so an instance built with kind 5
     * yields kind 3 copies.
     */
    override fun create(completion: Resumable, value: Any?): Resumable = when (kind.toInt()) {
        0 -> {
            ResumableScope(scope, completion, 0.toByte())
        }
        1 -> {
            ResumableScope(scope, completion, 1.toByte())
        }
        2 -> {
            ResumableScope(scope, null as ScopeToken?, completion)
        }
        else -> {
            ResumableScope(scope, completion, 3.toByte())
        }
    }

    /**
     * The first argument is cast per kind only as a type check. create ignores value, so the
     * argument never reaches the new instance.
     */
    override fun invoke(p1: Any?, data: Any?): Any? = when (kind.toInt()) {
        0 -> (create(data as Resumable, p1 as Boolean) as ResumableScope).invokeSuspend(UnitValue.INSTANCE)
        1 -> (create(data as Resumable, p1 as ValueCollector) as ResumableScope)
            .invokeSuspend(UnitValue.INSTANCE)
        2 -> (create(data as Resumable, p1 as TaskScope) as ResumableScope).invokeSuspend(UnitValue.INSTANCE)
        else -> (create(data as Resumable, p1 as Boolean) as ResumableScope).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(data: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        when (kind.toInt()) {
            0 -> {
                if (resumed) {
                    ResultChecks.throwOnFailure(data)
                    return data
                }
                ResultChecks.throwOnFailure(data)
                val source = scope.source()
                resumed = true
                return source.value()
            }
            1 -> {
                if (resumed) {
                    ResultChecks.throwOnFailure(data)
                } else {
                    ResultChecks.throwOnFailure(data)
                    resumed = true
                    // resumed is already true, so if execute suspends, the resume takes the first
                    // branch and returns Unit.
                    if (scope.execute(this) === suspended) {
                        return suspended
                    }
                }
                return UnitValue.INSTANCE
            }
            2 -> {
                if (resumed) {
                    ResultChecks.throwOnFailure(data)
                    return data
                }
                ResultChecks.throwOnFailure(data)
                val task = ScopeTask(scope, null, 0.toByte())
                resumed = true
                // runScoped's result is returned as-is and may be the suspend marker. In that case
                // the later resume returns the data it receives.
                return ArgumentChecker.runScoped(task, this)
            }
            else -> {
                if (resumed) {
                    ResultChecks.throwOnFailure(data)
                    return data
                }
                ResultChecks.throwOnFailure(data)
                val source = scope.source()
                resumed = true
                return source.value()
            }
        }
    }
}
