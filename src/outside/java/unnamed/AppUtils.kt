/*
 * Collects static helpers and shared constants that Android, Compose-style UI, IO and
 * descriptor-building callers reach through the companion object. Durations are packed into a
 * single Long whose low bit tags the unit: durationOfNanos stores nanoseconds shifted left, and
 * encodeMillisDuration stores milliseconds shifted left plus one. parseIsoDuration,
 * durationFromDouble, durationFromInt, durationFromLong and addDurations all build on that
 * encoding and share the saturation bound 4611686018427387903L. getSavedStateViewModel and
 * createSavedStateHandle exchange state through the savedStateRegistryOwnerKey,
 * viewModelStoreOwnerKey and defaultArgsKey extras keys. The remaining helpers each stand alone:
 * matrix multiplication, stream reading, colour-id fixing, segment writes and flow search.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Shader
import android.os.Build
import android.os.Bundle
import info.garbetia.screenstream.R
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.PrintWriter
import java.io.StringWriter
import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.text.NumberFormat
import java.util.Arrays
import java.util.Collections
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.coroutines.coroutineContext

/**
 * Holds one abstract sizing hook plus a companion of static helpers. None of the companion methods
 * call calculateItemSize, so subclasses only matter to outside callers.
 */
public abstract class AppUtils {
    public abstract fun calculateItemSize(index: Int, time: Int, rect: ItemRect): Int

    public companion object {
        /**
         * Starts out null, and no method in this class reads or writes it. It is a separate object
         * from emptyRegistry below.
         */
        @JvmField
        public var stateHolder: StateHolder2? = null

        /**
         * The four ±1 Ratio and Scale values are vals, so each one is built once when the
         * companion initialises and is then shared by every caller.
         */
        @JvmField
        public val negativeOneRatio: Ratio = Ratio(-1.0f)

        @JvmField
        public val positiveOneRatio: Ratio = Ratio(1.0f)

        @JvmField
        public val negativeOneScale: Scale = Scale(-1.0f)

        @JvmField
        public val positiveOneScale: Scale = Scale(1.0f)

        @JvmField
        public val emptyStateFlow: DefaultedValue = DefaultedValue(DefaultValueFactory(21.toByte()))

        /**
         * Each KeyedLambda pairs a fixed integer key with a body object. All three pass false as
         * the second argument.
         */
        @JvmField
        public val noneKeyTransform: KeyedLambda =
            KeyedLambda(-1571120048, false, NoneKeyTransformBody())

        @JvmField
        public val degreesKeyTransform: KeyedLambda =
            KeyedLambda(-1455401925, false, DegreesKeyTransformBody(1.toByte()))

        @JvmField
        public val keyTransformH: KeyedLambda =
            KeyedLambda(501102010, false, KeyTransformBodyH(14.toByte()))

        /**
         * These are eight distinct EmptyChannel instances, so any caller that compares them by
         * identity (===) can tell them apart.
         */
        @JvmField
        public val emptyChannelA: EmptyChannel = EmptyChannel()

        @JvmField
        public val emptyChannelB: EmptyChannel = EmptyChannel()

        @JvmField
        public val emptyChannelC: EmptyChannel = EmptyChannel()

        @JvmField
        public val emptyChannelD: EmptyChannel = EmptyChannel()

        @JvmField
        public val emptyChannelE: EmptyChannel = EmptyChannel()

        @JvmField
        public val emptyChannelF: EmptyChannel = EmptyChannel()

        @JvmField
        public val emptyChannelG: EmptyChannel = EmptyChannel()

        @JvmField
        public val emptyChannelH: EmptyChannel = EmptyChannel()

        @JvmField
        public val emptyDispatcher: TaskDispatcher = TaskDispatcher(DispatchSource(0.toByte()), 7.toByte())

        @JvmField
        public val emptyRegistry: StateHolder2 = StateHolder2(null, null, null, 17.toByte())

        /**
         * A zero-length array shared across calls. Nothing can be stored in it, so sharing one
         * instance has no visible side effects.
         */
        @JvmField
        public val emptyStackTrace: Array<StackTraceElement?> = arrayOfNulls<StackTraceElement>(0)

        /**
         * getSavedStateViewModel writes values under these three keys, and createSavedStateHandle
         * reads them back. Both must use these same instances for the lookups to match.
         */
        @JvmField
        public val savedStateRegistryOwnerKey: ExtrasKey = ExtrasKey(8.toByte())

        @JvmField
        public val viewModelStoreOwnerKey: ExtrasKey = ExtrasKey(9.toByte())

        @JvmField
        public val defaultArgsKey: ExtrasKey = ExtrasKey(10.toByte())

        /**
         * The count is zero and both backing arrays are empty, so this holder starts with no
         * entries.
         */
        @JvmField
        public val emptyBundleHolder: LongKeyedArray =
            LongKeyedArray(0, LongArray(0), arrayOfNulls<Any>(0))

        @JvmField
        public val smallCache: SizedCache = SizedCache(1022)

        @JvmStatic
        public fun mapRotatedCoordinates(
            x: Double,
            y: Double,
            width: Int,
            height: Int,
            offsetX: Int,
            offsetY: Int,
            sourceWidth: Int,
            sourceHeight: Int,
            rotation: Rotation,
            flip: Flip,
            outCoordinates: DoubleArray
        ): Unit {
            // A quarter turn swaps the axes, so the normalised input is scaled by the rotated
            // frame's size before being mapped back into source space.
            val rotatedWidth: Double;
            val rotatedHeight: Double;
            if (rotation != Rotation.Degrees90 && rotation != Rotation.Degrees270) {
                rotatedWidth = sourceWidth.toDouble();
                rotatedHeight = sourceHeight.toDouble();
            } else {
                rotatedWidth = sourceHeight.toDouble();
                rotatedHeight = sourceWidth.toDouble();
            }

            // The inputs are fractions of the rotated frame. For example, with sourceWidth 100,
            // sourceHeight 50 and a quarter turn, rotatedWidth is 50 and rotatedHeight is 100, so
            // (0.2, 0.5) becomes (10, 50).
            var x: Double = x * rotatedWidth;
            var y: Double = y * rotatedHeight;
            // Flip ordinal 1 mirrors horizontally and ordinal 2 mirrors vertically. Any other
            // non-zero ordinal calls noMatch and returns before anything is written to
            // outCoordinates.
            when (flip.ordinal) {
                0 -> {}
                1 ->
                    x = rotatedWidth - x;

                2 ->
                    y = rotatedHeight - y;

                else -> {
                    WhenBranches.noMatch();
                    return;
                }
            }

            // The mapping depends on the rotation's ordinal. Ordinal 1 maps (x, y) to (y,
            // sourceHeight - x), so (10, 50) becomes (50, 40). Ordinal 2 mirrors both axes.
            // Ordinal 3 maps (x, y) to (sourceWidth - y, x). An unknown ordinal leaves the output
            // untouched.
            when (rotation.ordinal) {
                0 -> {}
                1 -> {
                    val previousY = y;
                    y = sourceHeight - x;
                    x = previousY;
                }

                2 -> {
                    x = sourceWidth - x;
                    y = sourceHeight - y;
                }

                3 -> {
                    val newX = sourceWidth - y;
                    y = x;
                    x = newX;
                }

                else -> {
                    WhenBranches.noMatch();
                    return;
                }
            }

            // Adds the offset and divides by the target size, which gives normalised output
            // coordinates. The division is in Double, so a zero width or height yields Infinity or
            // NaN instead of throwing.
            outCoordinates[0] = (offsetX + x) / width;
            outCoordinates[1] = (offsetY + y) / height;
        }

        @JvmStatic
        public fun getSavedStateViewModel(`$this$getSavedStateViewModel`: StoreOwner): HandlesViewModel {
            // Extras are filled in only when the owner also implements DefaultFactoryOwner. In
            // that case the owner is cast to HostActivity, and the cast throws ClassCastException
            // if the owner is not one.
            val factory = HandlesFactory();
            val extras: Extras;
            if (`$this$getSavedStateViewModel` is DefaultFactoryOwner) {
                val activity: Activity = (`$this$getSavedStateViewModel` as DefaultFactoryOwner) as HostActivity;
                val mutableExtras = MutableExtras(EmptyExtras.instance);
                extras = mutableExtras;
                val application: Application? = activity.application;
                val map = mutableExtras.map;
                // Activity.application can be null, for example before the activity is attached.
                // The application key is added only when it is present.
                if (application != null) {
                    map.put(ExtrasKeys.applicationKey, activity.application);
                }

                // The same activity is registered as both the saved-state registry owner and the
                // view-model store owner. createSavedStateHandle later reads both roles back from
                // these keys.
                map.put(savedStateRegistryOwnerKey, activity);
                map.put(viewModelStoreOwnerKey, activity);
                val intent: Intent? = activity.intent;
                // The launching intent's extras become the default arguments. If there is no
                // intent or no extras, defaultArgsKey is left unset.
                val bundle: Bundle? = intent?.extras;
                if (bundle != null) {
                    map.put(defaultArgsKey, bundle);
                }
            } else {
                extras = EmptyExtras.instance;
            }

            val viewModelStore: ModelStore = `$this$getSavedStateViewModel`.viewModelStore;
            // Asks the owner's own store for the model under this fixed string key, using
            // HandlesFactory to create it when needed. The result is cast to HandlesViewModel.
            return ModelProvider(viewModelStore, factory, extras).getModel(
                ClassReflection.factory.kotlinClass(
                    HandlesViewModel::class.java
                ), "androidx.lifecycle.internal.SavedStateHandlesVM"
            ) as HandlesViewModel;
        }

        @JvmStatic
        public fun applyPointerFilter(`$this$applyPointerFilter`: UiModifier, filter: ValueCallback): UiModifier {
            // Adds the pointer filter after all modifiers already in the chain, so the existing
            // modifiers keep their order.
            return `$this$applyPointerFilter`.then(PointerFilterElement(filter));
        }

        @JvmStatic
        public fun parseIsoDuration(`$this$parseIsoDuration`: String): Long {
            // When failRequire returns instead of throwing, each failure path in this method
            // returns 0L. The empty string is the first such case.
            if (`$this$parseIsoDuration`.isEmpty()) {
                Preconditions.failRequire("The string is empty");
                return 0L;
            }

            // A single leading '+' or '-' applies to the whole duration. negative records '-', and
            // startIndex skips over the sign.
            val firstChar = `$this$parseIsoDuration`[0];
            var startIndex: Int;
            val negative: Boolean;
            if (firstChar != '+') {
                startIndex = if (firstChar != '-') 0 else 1;
                negative = startIndex == 1;
            } else {
                negative = false;
                startIndex = 1;
            }

            if (`$this$parseIsoDuration`.length <= startIndex) {
                Preconditions.failRequire("No components");
                return 0L;
            }
            // The sign, if present, must be followed by 'P', and at least one character must
            // follow the 'P'. So "P" and "-P" are both rejected.
            if (`$this$parseIsoDuration`[startIndex] != 'P') {
                Preconditions.failRequire("");
                return 0L;
            }
            if (++startIndex == `$this$parseIsoDuration`.length) {
                Preconditions.failRequire("");
                return 0L;
            }

            // dateTimeSeparatorParsed2 records whether 'T' has been seen. previousUnit enforces
            // the component order. resultMillis sums the whole-number parts, and resultNanos holds
            // the fractional seconds.
            var dateTimeSeparatorParsed2 = false;
            var previousUnit: TimeSpanUnit? = null;
            var resultMillis = 0L;
            var resultNanos = 0L;

            while (startIndex < `$this$parseIsoDuration`.length) {
                val componentStart = `$this$parseIsoDuration`[startIndex];
                // 'T' is accepted once and must be followed by a component. A second 'T', or a 'T'
                // at the end of the string, fails.
                if (componentStart == 'T') {
                    if (!dateTimeSeparatorParsed2) {
                        ++startIndex;
                        if (startIndex != `$this$parseIsoDuration`.length) {
                            dateTimeSeparatorParsed2 = true;
                            continue;
                        }
                    }

                    Preconditions.failRequire("");
                    return 0L;
                }

                val limit: DigitLimit = DigitLimit.forLong;
                var longIndex: Int;
                val longSign: Int;
                // Each component may carry its own sign. That sign is separate from the leading
                // sign that sets negative, so "PT-1H" and "-PT1H" are parsed through different
                // paths.
                when (`$this$parseIsoDuration`[startIndex]) {
                    '+' -> {
                        longIndex = startIndex + 1;
                        longSign = 1;
                    }

                    '-' -> {
                        longIndex = startIndex + 1;
                        longSign = -1;
                    }

                    else -> {
                        longIndex = startIndex;
                        longSign = 1;
                    }
                }
                // Index of the first digit, after an optional sign
                val digitsStart = startIndex + (if (componentStart != '+' && componentStart != '-') 0 else 1);

                // Skips leading zeros. In "0D", longIndex stops on 'D' but digitsStart still
                // points at '0', so the component counts as having digits and its value is 0.
                while (longIndex < `$this$parseIsoDuration`.length && `$this$parseIsoDuration`[longIndex] == '0') {
                    ++longIndex;
                }

                var value = 0L;
                while (true) {
                    if (longIndex < `$this$parseIsoDuration`.length) {
                        val code = `$this$parseIsoDuration`[longIndex].code;
                        if (48 <= code && code < 58) {
                            val digit = code - 48;
                            val maxValue = limit.maxValue;
                            // Accumulates base-ten digits and stops before the value would pass
                            // limit.maxValue, using maxLastDigit for the final digit. For example,
                            // "PT12H" gives value 1, then 12.
                            if (value <= maxValue && (value != maxValue || digit <= limit.maxLastDigit)) {
                                value = value * 10L + digit;
                                ++longIndex;
                                continue;
                            }

                            // Too many digits: skip the rest and treat the value as infinite
                            while (longIndex < `$this$parseIsoDuration`.length) {
                                val ch = `$this$parseIsoDuration`[longIndex];
                                if ('0' > ch || ch >= ':') {
                                    break;
                                }
                                ++longIndex;
                            }

                            if (longIndex == `$this$parseIsoDuration`.length || longIndex == digitsStart) {
                                Preconditions.failRequire("");
                                return 0L;
                            }

                            // After an overflow the remaining digits are skipped and the value
                            // saturates to the same bound that addDurations treats as infinite.
                            value = 4611686018427387903L;
                            break;
                        }
                    }

                    // Fails when the digits run to the end of the string (no unit letter follows)
                    // or when no digit was read at all.
                    if (longIndex == `$this$parseIsoDuration`.length || longIndex == digitsStart) {
                        Preconditions.failRequire("");
                        return 0L;
                    }
                    break;
                }

                // A component with no fraction keeps SECONDS here. The unit letter read below then
                // replaces it.
                var unit: TimeSpanUnit? = TimeSpanUnit.SECONDS;
                if (`$this$parseIsoDuration`[longIndex] == '.') {
                    val fractionStart = longIndex + 1;
                    // Moves the bound seven places past the '.', so endMillis allows at most six
                    // digits into the first fraction group.
                    longIndex += 7;
                    val endMillis: Int = minOf(longIndex, `$this$parseIsoDuration`.length);
                    var i = fractionStart;
                    var millis = 0;
                    while (i < endMillis) {
                        val code = `$this$parseIsoDuration`[i].code;
                        if (48 > code || code >= 58) {
                            break;
                        }
                        millis = code - 48 + millis * 10;
                        ++i;
                    }

                    // Pads the first group to six digits. For "1.5S", millis goes from 5 to
                    // 500000.
                    val digitsMissingFromMillis = 6 - (i - fractionStart);
                    for (millisDigit in 0 until digitsMissingFromMillis) {
                        millis *= 10;
                    }

                    // Reads up to nine more digits into nanos and pads them to nine places. For
                    // "1.5S" no digit follows, so nanos ends as 0.
                    val endNanos: Int = minOf(i + 9, `$this$parseIsoDuration`.length);
                    longIndex = i;
                    var nanos = 0;
                    while (longIndex < endNanos) {
                        val code = `$this$parseIsoDuration`[longIndex].code;
                        if (48 > code || code >= 58) {
                            break;
                        }
                        nanos = code - 48 + nanos * 10;
                        ++longIndex;
                    }

                    val digitsMissingFromNanos = 9 - (longIndex - i);
                    for (nanoDigit in 0 until digitsMissingFromNanos) {
                        nanos *= 10;
                    }

                    // Any digits beyond the fifteen kept are skipped. The fraction must then have
                    // at least one digit and must be followed directly by 'S'.
                    while (longIndex < `$this$parseIsoDuration`.length) {
                        val ch = `$this$parseIsoDuration`[longIndex];
                        if ('0' > ch || ch >= ':') {
                            break;
                        }
                        ++longIndex;
                    }

                    if (longIndex == fractionStart || longIndex == `$this$parseIsoDuration`.length || `$this$parseIsoDuration`[longIndex] != 'S') {
                        Preconditions.failRequire("");
                        return 0L;
                    }

                    val sign: Long = longSign.toLong();
                    // Combines the two groups. For "1.5S", fraction is 500000 * 1e9 = 5.0E14.
                    // Because unit is SECONDS at this point, only the branch for SECONDS' ordinal
                    // runs.
                    val fraction: Double = (millis * 1000000000L + nanos).toDouble();
                    val converted: Long = when (unit.ordinal) {
                        0 -> Rounding.roundToLong(fraction * 1.0E-15)
                        1 -> Rounding.roundToLong(fraction * 1.0E-12)
                        2 -> Rounding.roundToLong(fraction * 1.0E-9)
                        3 -> Rounding.roundToLong(fraction * 1.0E-6)
                        4 -> Rounding.roundToLong(fraction * 6.0E-5)
                        5 -> Rounding.roundToLong(fraction * 0.0036)
                        6 -> Rounding.roundToLong(fraction * 0.0864)
                        else -> {
                            Errors.illegalValue(unit, "Unknown unit: ");
                            0L
                        }
                    }
                    // resultNanos is assigned here, not added to. A fraction is accepted only
                    // before 'S', and the ordering check allows only one 'S' component.
                    resultNanos = converted * sign;
                }

                // Only D, H, M and S are accepted. 'S' reuses the SECONDS value set above, and any
                // other letter throws IllegalArgumentException.
                val unitChar = `$this$parseIsoDuration`[longIndex];
                val days = TimeSpanUnit.DAYS;
                unit = when (unitChar) {
                    'D' -> days
                    'H' -> TimeSpanUnit.HOURS
                    'M' -> TimeSpanUnit.MINUTES
                    'S' -> unit
                    else -> null
                }

                if (unit == null) {
                    throw IllegalArgumentException(
                        "Unknown duration unit short name: " + `$this$parseIsoDuration`[longIndex]
                    )
                }

                // Each unit must compare strictly lower than the one before it. So "PT1M1H" and a
                // repeated "PT1H1H" both fail.
                if (previousUnit != null && previousUnit.compareTo(unit) <= 0) {
                    Preconditions.failRequire("Unexpected order of duration components");
                    return 0L;
                }

                // Days are allowed only before 'T', and every other unit only after it. Days are
                // assigned outright, which is enough because the ordering check lets days appear
                // only first.
                if (unit == days) {
                    if (dateTimeSeparatorParsed2) {
                        Preconditions.failRequire("");
                        return 0L;
                    }

                    resultMillis = UnitConversion.toMillis(value, unit) * longSign;
                } else {
                    if (!dateTimeSeparatorParsed2) {
                        Preconditions.failRequire("");
                        return 0L;
                    }

                    // For "PT1H30M", resultMillis becomes 3600000 and then 5400000. The
                    // addDurations sentinel for opposite infinities is rejected on the next line.
                    resultMillis = addDurations(resultMillis, UnitConversion.toMillis(value, unit) * longSign);
                    if (resultMillis == 9223372036854759646L) {
                        Preconditions.failRequire("");
                        return 0L;
                    }
                }

                // Continues with the character after the unit letter. The loop ends cleanly only
                // when the last component consumes the last character.
                startIndex = longIndex + 1;
                previousUnit = unit;
            }

            // Encodes both parts as packed durations and adds them. With 5400000 ms,
            // durationFromLong takes the nanosecond encoding, giving 5.4e12 ns shifted left one
            // bit.
            val d: Long = DurationMath.plus(
                durationFromLong(resultMillis, TimeSpanUnit.MILLISECONDS),
                durationFromLong(resultNanos, TimeSpanUnit.NANOSECONDS)
            );
            // The leading '-' is applied last, including when the sum equals
            // DurationMath.infinite.
            return if (negative) DurationMath.negate(d) else d;
        }

        @JvmStatic
        public fun multiplyMatrix4x4(lhsArray: FloatArray, rhsArray: FloatArray): Unit {
            // Entry [r*4 + c] of the result is the dot product of rhsArray row r with lhsArray
            // column c. All sixteen values are computed before any write, because lhsArray is read
            // throughout and overwriting it earlier would corrupt later entries.
            val out0: Float =
                dotRowColumn(rhsArray, 0, lhsArray, 0);
            val out1: Float =
                dotRowColumn(rhsArray, 0, lhsArray, 1);
            val out2: Float =
                dotRowColumn(rhsArray, 0, lhsArray, 2);
            val out3: Float =
                dotRowColumn(rhsArray, 0, lhsArray, 3);
            val out4: Float =
                dotRowColumn(rhsArray, 1, lhsArray, 0);
            val out5: Float =
                dotRowColumn(rhsArray, 1, lhsArray, 1);
            val out6: Float =
                dotRowColumn(rhsArray, 1, lhsArray, 2);
            val out7: Float =
                dotRowColumn(rhsArray, 1, lhsArray, 3);
            val out8: Float =
                dotRowColumn(rhsArray, 2, lhsArray, 0);
            val out9: Float =
                dotRowColumn(rhsArray, 2, lhsArray, 1);
            val out10: Float =
                dotRowColumn(rhsArray, 2, lhsArray, 2);
            val out11: Float =
                dotRowColumn(rhsArray, 2, lhsArray, 3);
            val out12: Float =
                dotRowColumn(rhsArray, 3, lhsArray, 0);
            val out13: Float =
                dotRowColumn(rhsArray, 3, lhsArray, 1);
            val out14: Float =
                dotRowColumn(rhsArray, 3, lhsArray, 2);
            val out15: Float =
                dotRowColumn(rhsArray, 3, lhsArray, 3);
            // Writes the product back into lhsArray. The caller's first array is therefore
            // replaced, and rhsArray is left unchanged.
            lhsArray[0] = out0;
            lhsArray[1] = out1;
            lhsArray[2] = out2;
            lhsArray[3] = out3;
            lhsArray[4] = out4;
            lhsArray[5] = out5;
            lhsArray[6] = out6;
            lhsArray[7] = out7;
            lhsArray[8] = out8;
            lhsArray[9] = out9;
            lhsArray[10] = out10;
            lhsArray[11] = out11;
            lhsArray[12] = out12;
            lhsArray[13] = out13;
            lhsArray[14] = out14;
            lhsArray[15] = out15;
        }

        @JvmStatic
        public fun translateMatrix4x4(matrix: FloatArray, x: Float, y: Float, tempMatrix: FloatArray): Unit {
            // tempMatrix is scratch space: it is reset, given the translation, and then used as
            // the row operand of multiplyMatrix4x4. It must hold sixteen floats, and its previous
            // contents are lost.
            Matrices.reset(tempMatrix);
            Matrices.translate(tempMatrix, x, y);
            multiplyMatrix4x4(matrix, tempMatrix);
        }

        @JvmStatic
        @Throws(IOException::class)
        public fun readAllBytes(`$receiver`: InputStream): ByteArray {
            // The initial capacity is at least 8192 bytes, or the stream's available() estimate if
            // that is larger. The buffer still grows past that as needed.
            val stream = ByteArrayOutputStream(
                Math.max(
                    8192,
                    `$receiver`.available()
                )
            );
            val buffer = ByteArray(8192);
            // Reads until read returns -1. Every byte up to the end of the stream is kept, and the
            // stream is not closed here.
            var t = `$receiver`.read(buffer);
            while (t >= 0) {
                stream.write(buffer, 0, t);
                t = `$receiver`.read(buffer);
            }

            return stream.toByteArray();
        }

        @JvmStatic
        public fun rememberPainterState(compositor: CompositionBuilder): ChildContext {
            // startGroup and endGroup must stay paired. Each return path below runs after
            // endGroup, so the group is always closed.
            compositor.startGroup(206, GroupReferences.contextReference);
            if (compositor.inserting) SlotWriters.markGroup(compositor.writer)
            val v: Any? = compositor.nextSlot()
            // Reuses the holder stored in this slot when one exists. Otherwise a new ChildContext
            // is created once, from the compositor's current hash, info flags and observer holder,
            // and saved into the slot.
            var holder: SlotHolder? = if (v is SlotHolder) v else null
            if (holder == null) {
                holder = IndexedSlotHolder(
                    ContextHolder(
                        ChildContext(
                            compositor,
                            compositor.compoundKeyHash,
                            compositor.collectingParameterInfo,
                            compositor.collectingSourceInfo,
                            compositor.composition.observerHolder
                        )
                    ), -1
                )
                compositor.updateSlot(holder)
            }
            val context: ChildContext = (holder.value as ContextHolder).context
            val locals: LocalsMap = compositor.currentLocals()
            // Runs on every call, not only on creation, so the reused context always sees the
            // locals in effect at this call site.
            context.localsState.value = locals
            compositor.endGroup(false);
            return context;
        }

        @JvmStatic
        public fun stackTraceToString(`$receiver`: Throwable): String {
            val sw: StringWriter = StringWriter()
            val pw: PrintWriter = PrintWriter(sw)
            // The trace is printed into an in-memory writer. flush pushes any pending output
            // through before the text is read.
            `$receiver`.printStackTrace(pw)
            pw.flush()
            return sw.toString()
        }

        @JvmStatic
        public fun toTileMode(`$this$toTileMode`: Int): Shader.TileMode {
            if (`$this$toTileMode` == 0) return Shader.TileMode.CLAMP
            if (`$this$toTileMode` == 1) return Shader.TileMode.REPEAT
            if (`$this$toTileMode` == 2) return Shader.TileMode.MIRROR
            // Mode 3 maps to the decal mode only on API 31 and above and falls back to CLAMP on
            // older platforms. Any code outside 0 to 3 also yields CLAMP.
            if (`$this$toTileMode` == 3) return if (Build.VERSION.SDK_INT >= 31) TileModeCompat.decal() else Shader.TileMode.CLAMP

            return Shader.TileMode.CLAMP
        }

        // The low six bits of the packed value hold the colour space id
        @JvmStatic
        public fun fixDurationUnitBits(rawValue: Long): Long {
            // Ids up to 15 are returned unchanged. For larger ids the method either swaps in a
            // fallback colour or shifts the id down by one.
            val unitBits: Long = 0x3fL and rawValue
            val unitNumber: Int = unitBits.toInt();
            if (unitNumber <= 15) return rawValue

            if (unitNumber == ColorSpaceTable.unsupportedSpace.id) {
                return PlatformCompat.toFallbackColor(rawValue);
            }
            // The two api34 ids fall back below API 34, and api36Space falls back below API 36.
            // The unsupported id always falls back.
            if (unitNumber != ColorSpaceTable.api34First.id && unitNumber != ColorSpaceTable.api34Second.id || Build.VERSION.SDK_INT >= 34) {
                if (unitNumber == ColorSpaceTable.api36Space.id && Build.VERSION.SDK_INT < 36) {
                    return PlatformCompat.toFallbackColor(rawValue);
                }
                // Clears the low six bits and stores the id minus one. For example, an id of 20
                // becomes 19, and all higher bits are kept.
                return rawValue and 0x3fL.inv() or (unitBits - 1L)
            }

            return PlatformCompat.toFallbackColor(rawValue);
        }

        @JvmStatic
        public fun durationFromDouble(value: Double, unit: TimeSpanUnit): Long {
            // Tries the nanosecond encoding first. NaN is rejected with failRequire.
            val amountInNanos: Double = UnitConversion.convert(value, unit, TimeSpanUnit.NANOSECONDS);
            if (!amountInNanos.isNaN()) {
                val amountInNanosAsLong: Long = Rounding.roundToLong(amountInNanos)
                // This range keeps the shift left in durationOfNanos inside Long, because
                // 4611686018427000000 * 2 is below Long.MAX_VALUE. Values outside it are rounded
                // to milliseconds, and durationOfMillis clamps them.
                if (-4611686018426999999L <= amountInNanosAsLong && amountInNanosAsLong < 4611686018427000000L) {
                    return durationOfNanos(amountInNanosAsLong);
                }
                val amountInMillis: Double = UnitConversion.convert(value, unit, TimeSpanUnit.MILLISECONDS);
                val amountInMillisAsLong: Long = Rounding.roundToLong(amountInMillis)
                return durationOfMillis(amountInMillisAsLong);
            } else {
                Preconditions.failRequire("Duration value cannot be NaN.");
                return 0L;
            }
        }

        @JvmStatic
        public fun durationFromInt(value: Int, unit: TimeSpanUnit): Long {
            // Units at or below SECONDS convert straight to nanoseconds. An Int can hold at most
            // about 2.1e9 seconds, which is about 2.1e18 ns and still inside the nanosecond range.
            // Larger units go through durationFromLong.
            if (unit.compareTo(TimeSpanUnit.SECONDS) <= 0) {
                return durationOfNanos(
                    TimeUnit.NANOSECONDS.convert(
                        value.toLong(),
                        unit.timeUnit
                    )
                );
            } else {
                return durationFromLong(value.toLong(), unit);
            }
        }

        @JvmStatic
        public fun durationFromLong(value: Long, unit: TimeSpanUnit): Long {
            val base: TimeUnit = unit.timeUnit;
            val unitInNanos: TimeUnit = TimeUnit.NANOSECONDS;
            // This is the largest value in this unit that converts to nanoseconds within range.
            // TimeUnit.convert truncates, so for SECONDS it is 4611686018 and 5000 seconds passes
            // the check.
            val maxNanosInUnit = base.convert(4611686018426999999L, unitInNanos)
            return if (-maxNanosInUnit <= value && value <= maxNanosInUnit)
                durationOfNanos(unitInNanos.convert(value, base))
            else if (unit >= TimeSpanUnit.MILLISECONDS)
                // For units of milliseconds or larger, the magnitude is converted to milliseconds,
                // the sign is reapplied, and the result is clamped. Long.MIN_VALUE is first
                // replaced by -Long.MAX_VALUE because Math.abs(Long.MIN_VALUE) stays negative.
                encodeMillisDuration(Ranges.coerceIn(
                    java.lang.Long.signum(value).toLong() * UnitConversion.toMillis(
                        Math.abs(
                            if (value >= -9223372036854775807L) value else -9223372036854775807L
                        ), unit
                    ), -4611686018427387903L, 4611686018427387903L)
                ) else {
                // Units below milliseconds rely on TimeUnit.convert, which saturates at the Long
                // bounds, and the result is then clamped to the duration range.
                val valueInMillis = TimeUnit.MILLISECONDS.convert(value, base)
                encodeMillisDuration(
                    Ranges.coerceIn(valueInMillis, -4611686018427387903L, 4611686018427387903L)
                )
            }
        }

        @JvmStatic
        public fun toFloatChecked(`$this$toFloatChecked`: Double): Float {
            // NaN fails every comparison and infinity exceeds Double.MAX_VALUE, so only finite
            // values within the Float range are converted.
            if (Math.abs(`$this$toFloatChecked`) <= Double.MAX_VALUE && -3.4028234663852886E38 <= `$this$toFloatChecked` && `$this$toFloatChecked` <= 3.4028234663852886E38) {
                return `$this$toFloatChecked`.toFloat()
            }
            Preconditions.failRequire("Failed requirement.")
            return 0.0f
        }

        @JvmStatic
        public fun normalizeDurationBits(rawValue: Long): Long {
            val unitNumber: Int = (rawValue and 63L).toInt();
            // When the id is api36Space or one of the two convertible ids, the value is first
            // converted to conversionTarget. Every path ends in fixDurationUnitBits.
            if (unitNumber != ColorSpaceTable.api36Space.id && unitNumber != ColorSpaceTable.convertibleFirst.id && unitNumber != ColorSpaceTable.convertibleSecond.id) {
                return fixDurationUnitBits(rawValue)
            }
            return fixDurationUnitBits(ColorConverter.convert(rawValue, ColorSpaceTable.conversionTarget))
        }

        @JvmStatic
        public fun describeJsonToken(`$this$describeJsonToken`: Byte): String =
            when (`$this$describeJsonToken`.toInt()) {
                // Maps token codes to readable descriptions. Codes without their own case, such as
                // 0 or 3, are described as "valid token".
                1 -> "quotation mark '\"'"
                2 -> "string escape sequence '\\'"
                4 -> "comma ','"
                5 -> "colon ':'"
                6 -> "start of the object '{'"
                7 -> "end of the object '}'"
                8 -> "start of the array '['"
                9 -> "end of the array ']'"
                10 -> "end of the input"
                127 -> "invalid token"
                else -> "valid token"
            }

        @JvmStatic
        public fun writeRemaining(`$this$writeRemaining`: SegmentBuffer, source: ByteBuffer): Unit {
            var bytesRemaining: Int = source.remaining();
            while (bytesRemaining > 0) {
                // Each pass takes a tail segment with room for at least one byte and copies as
                // much as fits. source.get advances the buffer's position by the same amount.
                val dst: Segment = `$this$writeRemaining`.writableSegment(1);
                val bytesWritten: Int =
                    minOf(bytesRemaining, dst.data.size - dst.limit);
                source.get(dst.data, dst.limit, bytesWritten);
                // A one-byte copy skips the range check and goes straight to updating the segment
                // limit and the buffer size.
                if (bytesWritten == 1) {
                    dst.limit += bytesWritten;
                    `$this$writeRemaining`.size += bytesWritten.toLong();
                } else {
                    // Other counts must lie within the segment's capacity, otherwise the method
                    // throws IllegalStateException. The exception message includes the allowed
                    // range.
                    if (bytesWritten < 0 || bytesWritten > dst.capacity()) {
                        val expectedWriteRange: IntRange = 0..dst.capacity();
                        throw IllegalStateException("Invalid number of bytes written: " + bytesWritten + ". Should be in " + expectedWriteRange);
                    }

                    if (bytesWritten != 0) {
                        dst.limit += bytesWritten;
                        `$this$writeRemaining`.size += bytesWritten.toLong();
                    } else {
                        // When nothing was copied and the segment is empty, the unused tail
                        // segment is dropped so no empty segment is left behind.
                        if (Segments.isEmpty(dst)) {
                            `$this$writeRemaining`.dropTail();
                        }
                    }
                }

                bytesRemaining -= bytesWritten;
            }
        }

        // Cuts the text to 5000 chars without splitting a surrogate pair
        @JvmStatic
        public fun limitTextLength(sequence: CharSequence): CharSequence {
            if (sequence.length <= 5000) {
                return sequence
            }
            // Index 5000 exists because the length is above 5000. If a text of 6000 chars has a
            // pair split across indices 4999 and 5000, it is cut to 4999 chars.
            if (Character.isHighSurrogate(sequence[4999]) && Character.isLowSurrogate(sequence[5000])) {
                return TextOps.take(sequence, 4999)
            }
            return TextOps.take(sequence, 5000)
        }

        // Saturating sum; returns 9223372036854759646L when infinities of opposite sign meet
        @JvmStatic
        public fun addDurations(first: Long, second: Long): Long {
            // Two finite inputs are summed and clamped to the bound. Each input lies within ±(2^62
            // - 1), so the sum cannot overflow Long; 4e18 + 1e18 clamps to 4611686018427387903.
            if (first != 4611686018427387903L && first != -4611686018427387903L) {
                if (second != 4611686018427387903L && second != -4611686018427387903L) {
                    return Ranges.coerceIn(first + second, -4611686018427387903L, 4611686018427387903L)
                }
                // A finite value plus an infinite one yields the infinite one.
                return second
            }
            if (-4611686018427387903L < second && second < 4611686018427387903L) {
                return first
            }
            // The XOR of the two values is non-negative only when they share a sign, so two
            // infinities of the same sign return first.
            if ((second xor first) >= 0L) {
                return first
            }
            return 9223372036854759646L
        }

        @JvmStatic
        public fun addSuppressedCompat(exception: Throwable, suppressed: Throwable) {
            // Adding a throwable to itself is skipped. Otherwise the direct call is used when the
            // Java version is unknown or at least 19, and the reflective method is used below
            // that.
            if (exception !== suppressed) {
                val javaVersion: Int? = RuntimeVersion.javaMajor
                if (javaVersion == null || javaVersion >= 19) {
                    exception.addSuppressed(suppressed)
                    return
                }
                val method: Method? = SuppressedCompat.addSuppressedMethod
                // When no reflective method is available, the suppressed throwable is dropped
                // silently.
                if (method != null) {
                    method.invoke(exception, suppressed)
                }
            }
        }

        @JvmStatic
        public fun coerceOffset(
            other: Int,
            multiplier: Int,
            offset: Int,
            size: Boolean
        ): Int {
            // When multiplier < offset and size is false, the method returns other - multiplier if
            // multiplier <= other, else other if offset - multiplier > other, else 0. With other
            // 10, multiplier 3 and offset 20, that gives 7.
            if (multiplier < offset) {
                if (!size) {
                    if (multiplier <= other) {
                        return other - multiplier
                    }
                } else if (offset - multiplier > other) {
                    return other
                }
                if (!size) {
                    return if (offset - multiplier > other) other else 0
                }
                if (multiplier <= other) {
                    return other - multiplier
                }
            } else if (size) {
                return 0
            }
            return offset - multiplier
        }

        @JvmStatic
        public fun latin1CharClass(char: Char): Byte =
            if (char.compareTo(126.toChar()) < 0) CharClasses.table[char.code] else 0

        @JvmStatic
        public fun clipToShape(modifier: UiModifier, shape: OutlineShape): UiModifier =
            LayerModifiers.layer(modifier, 0.0f, 0.0f, 0.0f, 0.0f, shape, true, 1042431)

        @JvmStatic
        public fun clipToBounds(modifier: UiModifier): UiModifier =
            LayerModifiers.layer(modifier, 0.0f, 0.0f, 0.0f, 0.0f, null, true, 1044479)

        @JvmStatic
        public fun mergeDescriptors(
            debugName: String,
            descriptors: Iterable<ScopeNode>
        ): ScopeNode {
            val regularInterfaces: CompactList = CompactList()
            val iterator: Iterator<ScopeNode> = descriptors.iterator()

            while (iterator.hasNext()) {
                val descriptor: ScopeNode = iterator.next()
                // Skips the shared empty instance and flattens one level of CompositeScope.
                // Composites nested inside a composite's scopes are added as they are.
                if (descriptor !== EmptyScopeNode.instance) {
                    if (descriptor is CompositeScope) {
                        regularInterfaces.addAll(Arrays.asList(*descriptor.scopes))
                    } else {
                        regularInterfaces.add(descriptor)
                    }
                }
            }

            val size: Int = regularInterfaces.count
            // Zero entries give the shared empty node and one entry is returned directly, so a new
            // CompositeScope is built only for two or more.
            val d: ScopeNode = when (size) {
                0 -> EmptyScopeNode.instance
                1 -> regularInterfaces.get(0)
                else -> CompositeScope(debugName, regularInterfaces.toArray(arrayOfNulls<ScopeNode>(0)))
            }

            return d;
        }

        @JvmStatic
        public fun createSyntheticProperty(
            `$this$createSyntheticProperty`: CallableOwner,
            enumClass: TypeRef?,
            irClass: NameId?,
            name: AnnotationSet,
            constantIndex: Int
        ): ReceiverParameter? {
            // Returns null when there is no type. Otherwise the label name is receiverPrefix plus
            // "_" plus the index, so index 2 gives receiverPrefix followed by "_2".
            if (enumClass == null) return null

            val returnType: ContextReceiverValue = ContextReceiverValue(`$this$createSyntheticProperty`, enumClass, irClass);
            val labelIdentifier: NameId = NameId.of(NameConstants.receiverPrefix + "_" + constantIndex);
            return ReceiverParameter(
                `$this$createSyntheticProperty`,
                returnType,
                name,
                labelIdentifier
            );
        }

        @JvmStatic
        public fun createFunctionDescriptor(
            `$this$createFunctionDescriptor`: PropertyDescriptorRef,
            name: AnnotationSet
        ): GetterDescriptor = newFunctionDescriptor(
            `$this$createFunctionDescriptor`,
            name,
            true,
            `$this$createFunctionDescriptor`.source()
        )

        @JvmStatic
        public fun createPropertyDescriptor(
            `$this$createPropertyDescriptor`: PropertyDescriptorRef,
            name: AnnotationSet
        ): SetterDescriptor {
            // The setter's value parameter gets no annotations, and the setter copies the
            // property's visibility.
            val annotations: EmptyAnnotationSet = AnnotationSets.empty
            val source: SourceElement = `$this$createPropertyDescriptor`.source()
            return newPropertyDescriptor(
                `$this$createPropertyDescriptor`,
                name,
                annotations,
                true,
                `$this$createPropertyDescriptor`.visibility(),
                source
            )
        }

        @JvmStatic
        public fun createSyntheticGetter(enumClass: ClassDescriptorRef): SyntheticProperty? {
            val module: ModuleRef = DescriptorLookup.moduleOf(enumClass);
            // The capability lookup's result is discarded. Returns null when the module has no
            // class registered under KnownNames.enumEntries.
            module.capability(ModuleCapabilities.resolverKey);
            val returnType: ClassRef = SharedLookups.findClass(module, KnownNames.enumEntries) ?: return null

            val annotations: EmptyAnnotationSet = AnnotationSets.empty
            val visibility: VisibilityRef = VisibilityKinds.standard
            val propertyName: NameId = EnumMemberNames.entries
            val source: SourceElement = enumClass.source()
            val modality: ModalityKind = ModalityKind.FINAL
            // Builds a final property named EnumMemberNames.entries on the enum class, with a
            // getter that has the same modality and visibility.
            val ic: SyntheticProperty = SyntheticProperty.create(
                enumClass,
                modality,
                visibility,
                false,
                propertyName,
                4,
                source
            );
            val property: GetterDescriptor = GetterDescriptor(
                ic,
                annotations,
                modality,
                visibility,
                false,
                false,
                false,
                4,
                null,
                enumClass.source()
            );
            // initialize attaches the getter first. setType then gives the property a type built
            // from the found class, with the enum's default type as its single argument.
            ic.initialize(property, null, null, null);
            val attributes: TypeAttributeSet = TypeAttributeSet.empty
            val constructor: TypeConstructorRef = returnType.typeConstructor()
            val arguments = Collections.singletonList(TypeProjectionRef(enumClass.defaultType()))
            ic.setType(
                TypeFactory.simpleType(attributes, constructor, arguments, false),
                Collections.emptyList(),
                null,
                null,
                Collections.emptyList()
            );
            // The getter's return type is read from ic.returnType only after setType has been
            // called.
            property.initializeReturn(ic.returnType);
            return ic;
        }

        @JvmStatic
        public fun createSyntheticSetter(enumClass: ClassDescriptorRef): SyntheticFunction {
            val annotations: EmptyAnnotationSet = AnnotationSets.empty
            // Builds a final function named EnumMemberNames.valueOf with one String parameter
            // named "value", returning the enum's default type.
            val function: SyntheticFunction = SyntheticFunction.create(
                enumClass,
                EnumMemberNames.valueOf,
                4,
                enumClass.source()
            );
            val valueParameter: ValueParameterRef = ValueParameterRef(
                function,
                null,
                0,
                annotations,
                NameId.of("value"),
                BuiltInTypes.of(enumClass).stringType(),
                false,
                false,
                false,
                null,
                enumClass.source()
            );
            return function.initialize(
                null,
                null,
                Collections.emptyList(),
                Collections.emptyList(),
                Collections.singletonList(valueParameter),
                enumClass.defaultType(),
                ModalityKind.FINAL,
                VisibilityKinds.standard
            );
        }

        @JvmStatic
        public fun createGetterDescriptor(`$this$createGetterDescriptor`: ClassDescriptorRef): SyntheticFunction {
            val ic: SyntheticFunction = SyntheticFunction.create(
                `$this$createGetterDescriptor`,
                EnumMemberNames.values,
                4,
                `$this$createGetterDescriptor`.source()
            );
            // Builds a final function named EnumMemberNames.values with no parameters, returning
            // an array of the enum's default type.
            return ic.initialize(
                null,
                null,
                Collections.emptyList(),
                Collections.emptyList(),
                Collections.emptyList(),
                BuiltInTypes.of(`$this$createGetterDescriptor`).arrayType(`$this$createGetterDescriptor`.defaultType()),
                ModalityKind.FINAL,
                VisibilityKinds.standard
            );
        }

        @JvmStatic
        public fun createSyntheticField(
            `$this$createSyntheticField`: CallableOwner,
            enumClass: TypeRef?,
            name: AnnotationSet
        ): ReceiverParameter? {
            // Same as createSyntheticProperty but with an extension receiver value and no label
            // name. A null type gives null.
            if (enumClass == null) return null

            val returnType: ExtensionReceiverValue = ExtensionReceiverValue(`$this$createSyntheticField`, enumClass);
            return ReceiverParameter(`$this$createSyntheticField`, returnType, name);
        }

        @JvmStatic
        public fun newFunctionDescriptor(
            property: PropertyDescriptorRef,
            annotations: AnnotationSet,
            isDefault: Boolean,
            source: SourceElement
        ): GetterDescriptor {
            // Copies the property's modality and visibility. The three flags after isDefault are
            // all false.
            return GetterDescriptor(
                property,
                annotations,
                property.modality(),
                property.visibility(),
                isDefault,
                false,
                false,
                1,
                null,
                source
            )
        }

        @JvmStatic
        public fun createSavedStateHandle(extras: MutableExtras): SavedHandle? {
            val map = extras.map
            // The registry owner, the store owner and the view-model key are all required. Each
            // missing one triggers failRequire, and the method returns null if that call returns.
            val registryOwner = map.get(savedStateRegistryOwnerKey) as RegistryOwner?
            var bundle: Bundle? = null
            if (registryOwner == null) {
                Preconditions.failRequire("CreationExtras must have a value by `SAVED_STATE_REGISTRY_OWNER_KEY`")
                return null
            }
            val storeOwner = map.get(viewModelStoreOwnerKey) as StoreOwner?
            if (storeOwner == null) {
                Preconditions.failRequire("CreationExtras must have a value by `VIEW_MODEL_STORE_OWNER_KEY`")
                return null
            }
            // Default arguments are optional, so this value may be null.
            val defaultArgs = map.get(defaultArgsKey) as Bundle?
            val key = map.get(SharedLookups.viewModelKey) as String?
            if (key == null) {
                Preconditions.failRequire("CreationExtras must have a value by `VIEW_MODEL_KEY`")
                return null
            }
            // The provider must be registered under this exact string and be a HandlesProvider.
            // Otherwise failCheck reports that enableSavedStateHandles() was not called.
            val provider: StateProvider? =
                registryOwner.savedStateRegistry.providerFor("androidx.lifecycle.internal.SavedStateHandlesProvider")
            val handlesProvider: HandlesProvider? = if (provider is HandlesProvider) provider else null
            if (handlesProvider == null) {
                Preconditions.failCheck("enableSavedStateHandles() wasn't called prior to createSavedStateHandle() call")
                return null
            }
            // Handles are cached per key in the store owner's view model. A repeated key returns
            // the cached handle before any restore work is done.
            val handles = getSavedStateViewModel(storeOwner).handles
            val existing = handles.get(key) as SavedHandle?
            if (existing != null) {
                return existing
            }
            // The restored state is read only after performRestore has run.
            handlesProvider.performRestore()
            val restored: Bundle? = handlesProvider.restoredState
            // The bundle saved under this key is used once: it is taken out of the restored state,
            // and the restored state is cleared once it is empty. A key that is present but holds
            // no bundle yields an empty bundle.
            if (restored != null && restored.containsKey(key)) {
                bundle = restored.getBundle(key)
                if (bundle == null) {
                    bundle = PlatformCompat.bundleOf(*emptyArray<KeyValuePair>())
                }
                restored.remove(key)
                if (restored.isEmpty()) {
                    handlesProvider.restoredState = null
                }
            }
            // When nothing was restored, bundle stays null and the handle is built from
            // defaultArgs alone. The new handle is cached under the key.
            val handle: SavedHandle = SavedHandles.create(bundle, defaultArgs)
            handles.put(key, handle)
            return handle
        }

        @JvmStatic
        public fun newPropertyDescriptor(
            property: PropertyDescriptorRef,
            annotations: AnnotationSet,
            parameterAnnotations: AnnotationSet,
            isDefault: Boolean,
            visibility: VisibilityRef,
            source: SourceElement
        ): SetterDescriptor {
            val setter = SetterDescriptor(
                property,
                annotations,
                property.modality(),
                visibility,
                isDefault,
                false,
                false,
                1,
                null,
                source
            )
            // The value parameter is created only after the setter exists, because
            // createValueParameter takes the setter itself. It uses the property's type and the
            // parameter annotations.
            setter.valueParameter = SetterDescriptor.createValueParameter(setter, property.type(), parameterAnnotations)
            return setter
        }

        @JvmStatic
        public fun dotRowColumn(rows: FloatArray, row: Int, columns: FloatArray, column: Int): Float {
            // rows is read as four contiguous values starting at row * 4, and columns is read with
            // a stride of 4. For row 1 and column 2, that pairs rows[4..7] with columns[2], [6],
            // [10] and [14].
            val rowStart = row shl 2
            val first = rows[rowStart] * columns[column]
            val second = rows[rowStart + 1] * columns[4 + column] + first
            val third = rows[rowStart + 2] * columns[8 + column] + second
            return rows[rowStart + 3] * columns[12 + column] + third
        }

        // Millisecond durations carry the low tag bit 1
        @JvmStatic
        public fun encodeMillisDuration(millis: Long): Long {
            // For example, 5 ms encodes as 11. Callers clamp millis to ±4611686018427387903 first,
            // so the shift cannot overflow.
            return (millis shl 1) + 1L
        }

        @JvmStatic
        public fun durationOfMillis(millis: Long): Long {
            // Values in this range still fit the nanosecond encoding after multiplying by 1e6. For
            // example, 1500 ms becomes 1.5e9 ns and is stored as 3e9.
            if (-4611686018426L <= millis && millis < 4611686018427L) {
                return durationOfNanos(millis * 1000000L)
            }
            return encodeMillisDuration(Ranges.coerceIn(millis, -4611686018427387903L, 4611686018427387903L))
        }

        // Nanosecond durations carry the low tag bit 0
        @JvmStatic
        public fun durationOfNanos(nanos: Long): Long {
            // For example, 7 ns is stored as 14. Callers keep nanos inside about ±4.6e18 so the
            // doubled value stays within Long.
            return nanos shl 1
        }

        @JvmStatic
        public suspend fun firstMatching(flow: ValueFlow, predicate: SuspendPredicate): Any? {
            val noValue: Sentinel = LayerModifiers.noValue
            // result starts as the noValue sentinel, so a genuine null match can be told apart
            // from no match at all.
            val result = ValueRef()
            result.element = noValue
            val collector = MatchingCollector(predicate, result, 1.toByte())
            try {
                flow.collect(collector)
            } catch (abort: AbortCollection) {
                if (abort.owner !== collector) {
                    throw abort
                }
                RuntimeHelpers.ensureActive(coroutineContext)
            }
            val element = result.element
            // If the sentinel is still in place, no element matched. noSuchElement is then called,
            // and null is returned only if that call does not throw.
            if (element !== noValue) {
                return element
            }
            Exceptions.noSuchElement("Expected at least one element matching the predicate")
            return null
        }
    }
}
