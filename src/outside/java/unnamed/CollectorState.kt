/*
 * Drives three suspending state machines selected by kind, and each can resume through label and a
 * set of untyped fields whose meaning depends on the kind. A caller invokes with an argument and a
 * continuation. invoke builds a fresh instance through create, which copies the captured
 * constructor values and stores the argument, then starts invokeSuspend with the unit result.
 * Whenever a machine suspends it saves its locals into fields and sets label, and the next
 * invokeSuspend call reads them back to continue where it stopped. The fields are shared scratch
 * slots, so what each one holds must stay in step across create, the constructors and every branch
 * of invokeSuspend.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.Settings
import java.util.ArrayList

/**
 * Suspending two-argument block with three variants:
 * kind 0 applies file migrations whose file exists and records a cleanup action for each,
 * kind 1 runs [payload] exclusively under an [ExclusiveGuard],
 * kind 2 emits the animator duration scale each time the observed setting changes.
 */
class CollectorState : LambdaWithArity, Invokable2 {

    /**
     * Kind 0 keeps the running migration state here across a suspension, kind 1 keeps the block
     * and later the guard, and kind 2 keeps the ValueCollector that receives each scale.
     */
    @JvmField
    var collector: Any? = null

    /**
     * Resume point of the current machine. 0 means first entry, and any value a branch does not
     * expect ends in an illegal-state failure.
     */
    @JvmField
    var label: Byte = 0

    /**
     * Kind 0 holds the results list, kind 1 the guard's SuspendLock and kind 2 the SignalIterator,
     * each saved before a suspension.
     */
    @JvmField
    var pending: Any? = null

    /**
     * Fixed by the constructor used: 0 for migrations, 1 for the guarded block, 2 for the settings
     * watcher.
     */
    @JvmField
    val kind: Byte

    /**
     * Kind 0 holds the list of migrations, kind 1 the guard while the lock is awaited, and kind 2
     * the ContentResolver.
     */
    @JvmField
    var source: Any? = null

    /**
     * Kind 0 holds the live migration iterator, so a resumed run continues with the next migration
     * instead of restarting. Kind 1 holds the claim priority and kind 2 the observed Uri.
     */
    @JvmField
    var cursor: Any? = null

    /**
     * Kind 0 holds the migration being awaited, kind 1 the ExclusiveGuard, and kind 2 the
     * SettingObserver that is registered and later unregistered.
     */
    @JvmField
    var target: Any? = null

    /**
     * Kind 0 holds the starting migration state, kind 1 first the TaskScope and then the
     * ClaimHandle, and kind 2 the SignalChannel that is read for change signals.
     */
    @JvmField
    var state: Any? = null

    /**
     * Fixed per instance: the results list for kind 0, the block to run for kind 1, and the
     * Context used to read the setting for kind 2.
     */
    @JvmField
    val payload: Any?

    constructor(
        resolver: ContentResolver?,
        uri: Uri?,
        observer: SettingObserver?,
        channel: SignalChannel?,
        context: Context?,
        continuation: Continuation?
    ) : super(2, continuation) {
        // The channel goes into state rather than collector because collector is later filled with
        // the ValueCollector passed to invoke.
        kind = 2
        source = resolver
        cursor = uri
        target = observer
        state = channel
        payload = context
    }

    /**
     * Returns a new instance with the same captured values and the given completion. The argument
     * is stored where invokeSuspend reads it first: in state for kinds 0 and 1, and in collector
     * for kind 2.
     */
    override fun create(completion: Continuation?, value: Any?): Continuation {
        val kind = this.kind
        val payload = this.payload
        when (kind) {
            0.toByte() -> {
                // The results list is passed on by reference, so every run built from this
                // instance adds to the same list.
                val copy = CollectorState(source as List<*>?, payload as ArrayList<Any?>?, completion)
                copy.state = value
                return copy
            }
            1.toByte() -> {
                val copy = CollectorState(
                    cursor as ClaimPriority?,
                    target as ExclusiveGuard?,
                    payload as Invokable1?,
                    completion
                )
                copy.state = value
                return copy
            }
            else -> {
                val copy = CollectorState(
                    source as ContentResolver?,
                    cursor as Uri?,
                    target as SettingObserver?,
                    this.state as SignalChannel?,
                    payload as Context?,
                    completion
                )
                copy.collector = value
                return copy
            }
        }
    }

    /**
     * p1 is the machine's argument (the initial migration state, a TaskScope or a ValueCollector)
     * and p2 is the continuation. Each call runs on a fresh copy, so this instance's own resume
     * fields are not used by the run.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val kind = this.kind
        val unit = UnitResult.INSTANCE
        when (kind) {
            0.toByte() -> return (create(p2 as Continuation?, p1) as CollectorState).invokeSuspend(unit)
            1.toByte() -> {
                val scope = p1 as TaskScope?
                return (create(p2 as Continuation?, scope) as CollectorState).invokeSuspend(unit)
            }
            else -> {
                val collector = p1 as ValueCollector?
                return (create(p2 as Continuation?, collector) as CollectorState).invokeSuspend(unit)
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val kind = this.kind
        val payload = this.payload
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED
        when (kind) {
            0.toByte() -> {
                // The folded value: each migration that runs receives the result of the previous
                // one, and the last result is what the machine returns. If no migration file
                // exists, the starting state comes back unchanged.
                var current = this.state
                val label = this.label
                var value = result
                val results: MutableList<Any?>?
                val iterator: Iterator<*>
                // A label 1 resume arrives with a Boolean saying whether the current migration's
                // file exists, and a label 2 resume arrives with the state returned by migrate.
                if (label.toInt() != 0) {
                    if (label.toInt() != 1) {
                        if (label.toInt() != 2) {
                            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        iterator = this.cursor as Iterator<*>
                        results = this.pending as MutableList<Any?>?
                        ResultChecks.throwOnFailure(value)
                        current = value
                    } else {
                        current = this.collector
                        val migration = this.target as FileMigration?
                        iterator = this.cursor as Iterator<*>
                        results = this.pending as MutableList<Any?>?
                        ResultChecks.throwOnFailure(value)
                        // A true result records a cleanup for this migration before migrating, in
                        // the same order as the loop below. A false result skips the migration and
                        // keeps the previous state.
                        if (value as Boolean) {
                            results!!.add(CleanupAction(migration, null, 2.toByte()))
                            // Fields are cleared or saved before migrate because it may suspend,
                            // and on resume only the iterator and the results list are needed
                            // again.
                            this.state = null
                            this.pending = results
                            this.cursor = iterator
                            this.target = null
                            this.collector = null
                            this.label = 2
                            value = migration!!.migrate(current as MigrationState?, this)
                            if (value === suspended) {
                                return suspended
                            }
                            current = value
                        }
                    }
                } else {
                    // First entry: iteration over the migrations starts, using the results list
                    // from payload.
                    ResultChecks.throwOnFailure(value)
                    val migrations = this.source as List<*>
                    results = payload as MutableList<Any?>?
                    iterator = migrations.iterator()
                }
                // Example: with migrations A, B and C where only A and C have files, the results
                // gain two cleanup actions and the returned state is C.migrate(A.migrate(start)).
                while (iterator.hasNext()) {
                    val migration = iterator.next() as FileMigration
                    this.state = null
                    this.pending = results
                    this.cursor = iterator
                    this.target = migration
                    this.collector = current
                    this.label = 1
                    if (migration.file.exists()) {
                        results!!.add(CleanupAction(migration, null, 2.toByte()))
                        this.state = null
                        this.pending = results
                        this.cursor = iterator
                        this.target = null
                        this.collector = null
                        this.label = 2
                        // If migrate suspends, the machine returns here and later resumes at label
                        // 2 with the new state, then continues with the next migration.
                        current = migration.migrate(current as MigrationState?, this)
                        if (current === suspended) {
                            return suspended
                        }
                    }
                }
                return current
            }
            1.toByte() -> {
                // Label 0 claims and locks, label 1 resumes after the lock was acquired, and label
                // 2 resumes after the block suspended.
                var guard = this.target as ExclusiveGuard?
                val label = this.label
                var value = result
                val mutex: SuspendLock?
                val handle: ClaimHandle?
                var block: Invokable1? = null
                if (label.toInt() == 2) {
                    guard = this.collector as ExclusiveGuard?
                    mutex = this.pending as SuspendLock?
                    handle = this.state as ClaimHandle?
                } else if (label.toInt() == 1) {
                    guard = this.source as ExclusiveGuard?
                    block = this.collector as Invokable1?
                    mutex = this.pending as SuspendLock?
                    handle = this.state as ClaimHandle?
                    ResultChecks.throwOnFailure(value)
                } else if (label.toInt() == 0) {
                    ResultChecks.throwOnFailure(value)
                    val scope = this.state as TaskScope
                    val priority = this.cursor as ClaimPriority?
                    val job = scope.scopeContext().get(ContextKeys.JOB) as TaskJob
                    // The claim pairs the given priority with the Job of the caller's scope, so
                    // the scope's context must contain a Job or the cast fails.
                    handle = ClaimHandle(priority, job)
                    // The claim is made before the mutex is requested, and the release below
                    // undoes things in the opposite order: first the claim is dropped, then the
                    // mutex is unlocked.
                    guard!!.claim(handle)
                    mutex = guard.mutex
                    block = payload as Invokable1?
                    this.state = handle
                    this.pending = mutex
                    this.collector = block
                    this.source = guard
                    this.label = 1
                    // When the lock is free the call does not suspend, and control falls through
                    // to run the block with the local label still 0.
                    if (mutex!!.lock(this) === suspended) {
                        return suspended
                    }
                } else {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // Errors from the block, or from its result on resume, are caught here so that the
                // claim and the lock are released before the error is rethrown.
                var failure: Throwable? = null
                try {
                    if (label.toInt() == 2) {
                        ResultChecks.throwOnFailure(value)
                    } else {
                        this.state = handle
                        this.pending = mutex
                        this.collector = guard
                        this.source = null
                        // Label 2 is set before invoking the block because the block receives this
                        // object as its continuation and may resume it later with its result.
                        this.label = 2
                        val returned = block!!.invoke(this)
                        if (returned === suspended) {
                            return suspended
                        }
                        value = returned
                    }
                } catch (error: Throwable) {
                    failure = error
                }
                // release the claim if it is still ours, then unlock, whether the block failed or not
                try {
                    val current = guard!!.current
                    // The loop retries the compare-and-set while the slot still holds this handle.
                    // It stops once the slot is cleared or another handle has replaced it, so a
                    // newer claim is never erased.
                    while (!current.compareAndSet(handle, null) && current.get() === handle) {
                    }
                } finally {
                    // Unlock runs in finally, so the mutex is released even if reading or clearing
                    // the claim throws.
                    mutex!!.unlock(null)
                }
                if (failure != null) {
                    throw failure
                }
                return value
            }
            else -> {
                // Label 0 registers the observer and creates the iterator, label 1 resumes after
                // hasNext, and label 2 resumes after emit.
                val observer = this.target as SettingObserver
                val resolver = this.source as ContentResolver
                val label = this.label
                var value = result
                val collector: ValueCollector?
                if (label.toInt() == 0) {
                    // Registration happens only on first entry, before any signal is awaited.
                    // Passing notifyForDescendants as false limits notifications to changes at
                    // this exact Uri.
                    ResultChecks.throwOnFailure(value)
                    collector = this.collector as ValueCollector?
                    resolver.registerContentObserver(this.cursor as Uri, false, observer)
                } else if (label.toInt() == 1 || label.toInt() == 2) {
                    collector = this.collector as ValueCollector?
                } else {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                try {
                    val iterator: SignalIterator
                    if (label.toInt() == 0) {
                        iterator = SignalIterator(this.state as SignalChannel?)
                    } else {
                        iterator = this.pending as SignalIterator
                        ResultChecks.throwOnFailure(value)
                    }
                    // This step is skipped on a label 1 resume, where value already holds the
                    // hasNext answer. A label 2 resume asks for the next signal here.
                    if (label.toInt() != 1) {
                        this.collector = collector
                        this.pending = iterator
                        this.label = 1
                        value = iterator.hasNext(this)
                        if (value === suspended) {
                            return suspended
                        }
                    }
                    // Each signal triggers one fresh read of the setting, so the collector gets
                    // the scale as it is at that moment rather than a value carried by the signal.
                    while (value as Boolean) {
                        iterator.next()
                        val context = payload as Context
                        AnimatorSettings.scaleState
                        // Reads the global animator duration scale, and falls back to 1.0 when the
                        // setting is absent.
                        val scale = Settings.Global.getFloat(
                            context.contentResolver,
                            "animator_duration_scale",
                            1.0f
                        )
                        this.collector = collector
                        this.pending = iterator
                        this.label = 2
                        // If emit suspends, the machine resumes at label 2 and asks hasNext again
                        // before emitting anything else.
                        if (collector!!.emit(scale, this) === suspended) {
                            return suspended
                        }
                        this.collector = collector
                        this.pending = iterator
                        this.label = 1
                        value = iterator.hasNext(this)
                        if (value === suspended) {
                            return suspended
                        }
                    }
                } catch (error: Throwable) {
                    // The observer is unregistered on any thrown error as well as when the signals
                    // end, so it does not outlive the collection.
                    resolver.unregisterContentObserver(observer)
                    throw error
                }
                resolver.unregisterContentObserver(observer)
                return UnitResult.INSTANCE
            }
        }
    }

    /**
     * Kind 1 constructor: the block is kept in payload, so every copy made by create runs the same
     * block.
     */
    constructor(
        priority: ClaimPriority?,
        guard: ExclusiveGuard?,
        block: Invokable1?,
        continuation: Continuation?
    ) : super(2, continuation) {
        kind = 1
        cursor = priority
        target = guard
        payload = block
    }

    /**
     * Kind 0 constructor: the starting migration state is not taken here but passed later to
     * invoke.
     */
    constructor(
        migrations: List<*>?,
        results: ArrayList<Any?>?,
        continuation: Continuation?
    ) : super(2, continuation) {
        kind = 0
        source = migrations
        payload = results
    }

}
