/*
 * Wraps a handler in a three-argument suspending block that first decides whether, and how, to run
 * it. Each invoke builds a fresh copy holding the captured key, node or hook data plus the scope
 * passed in, then runs invokeSuspend once. The resumed flag lets a later resumption finish without
 * repeating the work. Kind 0 filters by route owner before calling its handler, and kind 1 wraps
 * its handler in a HookInvocation, optionally under a labelled context.
 */
package unnamed

/**
 * Suspending three-argument block with two variants:
 * kind 0 runs [function] only when the scope's subject is a routed call owned by the expected node,
 * kind 1 runs a named hook invocation for a plugin instance.
 */
class ScopeBlock : LambdaWithArity, Invokable3 {

    /**
     * Set before the inner call, so that if the inner call suspends and later resumes this block,
     * only the result is checked and the handler is not called again.
     */
    @JvmField
    var resumed = false

    /**
     * The scope passed to invoke. It is cleared before the inner call so it is not held here while
     * suspended.
     */
    @JvmField
    var scope: Scope? = null

    /**
     * 0 for the route-owner filter and 1 for the plugin hook, set by the constructor.
     */
    @JvmField
    val kind: Byte

    /**
     * Kind 0 holds the OwnerKey used to find the route's owner, and kind 1 holds the hook name.
     */
    @JvmField
    val input: Any?

    @JvmField
    val block: Any?

    @JvmField
    val function: Invokable?

    @JvmField
    var value: Any? = null

    /**
     * Kind 1 keeps the PluginInstance in value, a field that kind 0 uses instead for invoke's
     * second argument.
     */
    constructor(
        instance: PluginInstance?,
        name: String?,
        phase: HookPhase?,
        handler: Invokable2?,
        continuation: Continuation?
    ) : super(3, continuation) {
        kind = 1
        value = instance
        input = name
        block = phase
        function = handler
    }

    /**
     * p1 is the Scope and p3 the continuation. p2 is passed to the handler by kind 0 and ignored
     * by kind 1.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val kind = this.kind
        val unit = UnitResult.INSTANCE
        val function = this.function
        val block = this.block
        val input = this.input
        val scope = p1 as Scope?
        when (kind) {
            0.toByte() -> {
                val continuation = p3 as Continuation?
                val copy = ScopeBlock(input as OwnerKey?, block as OwnerNode?, function as Invokable3?, continuation)
                copy.scope = scope
                copy.value = p2
                return copy.invokeSuspend(unit)
            }
            else -> {
                val continuation = p3 as Continuation?
                val copy = ScopeBlock(
                    this.value as PluginInstance?,
                    input as String?,
                    block as HookPhase?,
                    function as Invokable2?,
                    continuation
                )
                copy.scope = scope
                return copy.invokeSuspend(unit)
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val kind = this.kind
        var outcome: Any? = UnitResult.INSTANCE
        val function = this.function
        val block = this.block
        val input = this.input
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED
        when (kind) {
            0.toByte() -> {
                val scope = this.scope
                val value = this.value
                val resumed = this.resumed
                if (resumed) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val call = scope!!.subject
                    // Example: if the subject is not a RoutedCall, or if the owner found from the
                    // route for input differs from block, the handler is skipped and Unit is
                    // returned at once.
                    if (call is RoutedCall &&
                        CoreUtils.areEqual(Routes.findOwner(call.route, input as OwnerKey?), block as OwnerNode?)
                    ) {
                        val handler = function as Invokable3?
                        this.scope = null
                        this.value = null
                        this.resumed = true
                        if (handler!!.invoke(scope, value, this) === suspended) {
                            outcome = suspended
                        }
                    }
                }
                // After a resumption the result is checked and Unit is returned, not the handler's
                // value.
                return outcome
            }
            else -> {
                val scope = this.scope
                val resumed = this.resumed
                if (resumed) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val instance = this.value as PluginInstance
                    val key = instance.key
                    val config = instance.config
                    val name = key.name
                    // The invocation gets the plugin's key and config along with the captured
                    // name, phase, handler and the current scope.
                    val invocation = HookInvocation(
                        key,
                        input as String?,
                        block as HookPhase?,
                        function as Invokable2?,
                        config,
                        scope,
                        null
                    )
                    this.scope = null
                    this.resumed = true
                    // in debug mode the invocation runs under a context labelled with the plugin's name
                    val returned = if (!DebugProbe.isEnabled()) {
                        invocation.invoke(this)
                    } else {
                        // The invocation is handed to withContext wrapped in a TaskLambda, with a
                        // CoroutineLabel carrying the plugin key's name added to this block's
                        // context.
                        Dispatching.withContext(
                            context.plus(CoroutineLabel(name)),
                            TaskLambda(invocation, null, 5.toByte()),
                            this
                        )
                    }
                    if (returned === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
        }
    }

    /**
     * Kind 0 constructor: the value passed to the handler arrives later as invoke's second
     * argument.
     */
    constructor(
        ownerKey: OwnerKey?,
        ownerNode: OwnerNode?,
        handler: Invokable3?,
        continuation: Continuation?
    ) : super(3, continuation) {
        kind = 0
        input = ownerKey
        block = ownerNode
        function = handler
    }

}
