/*
 * ModeHelper is a single class whose byte `mode`, fixed at construction, picks the behaviour of
 * several methods: centered or spaced-between placement, the `toString` label, whether
 * `describeThrowable` throws, and how `pickLargerPair` combines two packed float pairs. The
 * animation, spacing, signature and suspend-block helpers ignore the mode. The companion turns a
 * type wrapper into a `NotNullWrapper`, or null when the wrapper does not qualify.
 */
package unnamed

import android.content.pm.PackageManager
import android.content.pm.Signature
import java.io.PrintWriter
import java.io.StringWriter
import java.net.UnknownHostException

// "mode" selects which of the merged behaviours this instance provides.
open class ModeHelper(@JvmField val mode: Byte) : FlingAnimator, HorizontalArrangement, VerticalArrangement,
    ThrowableDescriber, ContentScaling, ArrangementSpacing, ContextElement {

    /**
     * The no-argument form always sets mode 4.
     */
    constructor() : this(4) {
        Registry(16)
        ArrayConstants.longs
        StateTracker()
    }

    /**
     * The three arguments are ignored; only mode 9 is kept.
     */
    constructor(bs: ByteArray, pts: Array<ItemSpec>, set: LinkedHashSet<*>) : this(9)

    final override fun spacing(): Float {
        return 0.0F
    }

    final override suspend fun animate(scope: Scope, value: Float, velocity: Float, listener: UpdateListener): AnimationOutcome {
        // The start state gets 0.0F and the incoming velocity; `value` is passed to
        // `Animations.animate` on its own.
        return Animations.animate(scope, value, Defaults.stateOf(0.0F, velocity, 28), Defaults.spec, listener)
    }

    final override fun describeThrowable(throwable: Any?): String {
        // Modes 21, 24 and 25 throw before the argument is read; a null throwable in other modes
        // gives "".
        when (mode.toInt()) {
            21 -> throw NullPointerException()
            24 -> throw NullPointerException()
            25 -> throw NullPointerException()
            else -> {
                val e = throwable as Throwable?
                ErrorConfig.value
                if (e != null) {
                    var exception: Throwable? = e
                    while (true) {
                        if (exception == null) {
                            val sw = StringWriter()
                            val pw = PrintWriter(sw)
                            // The trace printed is always that of `e`, not the cause the loop
                            // stopped on.
                            e.printStackTrace(pw)
                            pw.flush()
                            return sw.toString()
                        }
                        // host lookup failures are reported without a stack trace
                        if (exception is UnknownHostException) {
                            break
                        }
                        exception = exception.cause
                    }
                }
                return ""
            }
        }
    }

    final override fun arrangeHorizontally(density: DisplayDensity, size: Int, sizes: IntArray, direction: Direction, positions: IntArray) {
        val ltr = Direction.Ltr
        when (mode.toInt()) {
            // Mode 2 centers and every other mode spaces items apart; the last flag is true only
            // when the direction is not `Ltr`.
            2 -> if (direction == ltr) MathUtil.placeCentered(size, sizes, positions, false) else MathUtil.placeCentered(size, sizes, positions, true)
            else -> if (direction == ltr) MathUtil.placeSpacedBetween(size, sizes, positions, false) else MathUtil.placeSpacedBetween(size, sizes, positions, true)
        }
    }

    final override fun arrangeVertically(density: DisplayDensity, size: Int, sizes: IntArray, positions: IntArray) {
        when (mode.toInt()) {
            // Unlike the horizontal case, the flag here is always false.
            2 -> MathUtil.placeCentered(size, sizes, positions, false)
            else -> MathUtil.placeSpacedBetween(size, sizes, positions, false)
        }
    }

    /**
     * Each Long packs two floats, the first in the high 32 bits and the second in the low 32. For
     * example, if `l` holds (2f, 3f) and `l1` holds (4f, 5f), both halves of `l` are less than or
     * equal, so the default branch returns the packed (1f, 1f).
     */
    fun pickLargerPair(l: Long, l1: Long): Long {
        when (mode.toInt()) {
            15 -> {
                val q = ScaleMath.ratio(l, l1)
                // The same ratio bits fill both halves, so the result holds one value twice.
                return (q.toRawBits().toLong() shl 32) or (q.toRawBits().toLong() and 0xffffffffL)
            }
            else -> {
                val l2: Long
                if (Float.fromBits((l shr 32).toInt()) <= Float.fromBits((l1 shr 32).toInt())
                    && Float.fromBits((l and 0xffffffffL).toInt()) <= Float.fromBits((l1 and 0xffffffffL).toInt())
                ) {
                    // both halves hold 1.0f
                    l2 = 4575657222473777152L
                } else {
                    val q = ScaleMath.ratio(l, l1)
                    l2 = (q.toRawBits().toLong() shl 32) or (q.toRawBits().toLong() and 0xffffffffL)
                }
                return l2
            }
        }
    }

    @Throws(PackageManager.NameNotFoundException::class)
    open fun getSignatures(manager: PackageManager, s: String): Array<Signature>? {
        // Flag 64 is `PackageManager.GET_SIGNATURES`; an unknown package name makes
        // `getPackageInfo` throw `NameNotFoundException`.
        return manager.getPackageInfo(s, 64).signatures
    }

    suspend fun invokeAllSuspending(list: List<*>, zp: Producer) {
        val bps = ArrayList<suspend () -> Unit>()
        val sp = CollectorState(list, bps, null)
        // `bps` is filled only through the `CollectorState` handed to the producer; the blocks
        // then run one by one, in insertion order, on the calling coroutine.
        zp.produce(sp)
        val repo = Repository()
        // every block runs; later failures are attached to the first one
        bps.forEach {
            try {
                it()
            } catch (t: Throwable) {
                val k = repo.error
                if (k == null) {
                    repo.error = t
                } else {
                    k.addSuppressed(t)
                }
            }
        }
        val throwable = repo.error
        if (throwable != null) {
            // Thrown only after every block has run.
            throw throwable
        }
    }

    final override fun toString(): String {
        return when (mode.toInt()) {
            // Labels exist only for modes 2, 3, 12 and 14.
            2 -> "Arrangement#Center"
            3 -> "Arrangement#SpaceBetween"
            12 -> "Empty"
            14 -> "CompositionErrorContext"
            else -> super.toString()
        }
    }

    companion object {
        @JvmStatic
        fun toSafeWrapper(wrapper: TypeWrapper, z: Boolean): NotNullWrapper? {
            // An existing `NotNullWrapper` is returned unchanged.
            if (wrapper is NotNullWrapper) {
                return wrapper
            }
            wrapper.head()
            var export: Boolean
            // A wrapper qualifies only if its head declares a `ParameterDeclaration` or it is a
            // `CapturedWrapper`. A `FlaggedValue` whose flag is false keeps `export` true without
            // any further check.
            if (wrapper.head().declaration() !is ParameterDeclaration && wrapper !is CapturedWrapper) {
                export = false
            } else {
                val value = wrapper.head().declaration()
                val flagged = value as? FlaggedValue
                export = true
                if (flagged == null || flagged.flag) {
                    // With `z` set and a parameter declaration, `TypeChecks` decides; otherwise
                    // the wrapper qualifies only when the `ComparisonUtil` test fails.
                    export = if (z && wrapper.head().declaration() is ParameterDeclaration) {
                        TypeChecks.accepts(wrapper)
                    } else {
                        !ComparisonUtil.test(TypeCheckers.DEFAULT.context(), TypeConversions.toSimple(wrapper), TypeFlags.standard)
                    }
                }
            }

            if (!export) {
                return null
            }
            if (wrapper is BoundedWrapper) {
                val dh = wrapper
                // Bounded wrappers have their lower and upper heads checked before being wrapped.
                ArgumentChecker.check(dh.lower.head(), dh.upper.head())
            }
            // The wrapper is wrapped in its simple form with `copyWith(false)`, and `z` is stored
            // alongside it.
            return NotNullWrapper(TypeConversions.toSimple(wrapper).copyWith(false), z)
        }
    }
}
