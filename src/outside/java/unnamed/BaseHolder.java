/*
 * Wraps one untyped value slot whose content the chosen constructor decides: an int-keyed map, a
 * string multimap, a boolean state, an annotation set, a receiver type or an uninitialized marker.
 * Instance methods cast value to the type they expect, so callers must use only the methods that
 * match what was stored, or a ClassCastException follows. Static helpers raise not-null failures
 * with formatted messages and settle ChunkBuffer objects by aborting or releasing them.
 */
package unnamed;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import sun.misc.Unsafe;

public abstract class BaseHolder implements ReceiverValueSource, AnnotationHolder {

    /**
     * Kind 3 stores a new IntObjectMap for computeCachedList, kind 4 a map for the multimap
     * methods and kind 5 a state holding false. Any other kind stores UninitializedState, which
     * getError treats as not yet computed.
     */
    public BaseHolder(byte kind) {
        Object initial;
        switch (kind) {
            case 3:
                IntObjectMap tmpBuilder = IntObjectMaps.SHARED;
                initial = new IntObjectMap();
                break;
            case 4:
                initial = MapFactory.newMap();
                break;
            case 5:
                initial = StateFactory.newState(Boolean.FALSE);
                break;
            default:
                initial = UninitializedState.INSTANCE;
        }
        value = initial;
    }

    /**
     * Releases only a committed buffer that has a pending result. A failed release is logged
     * rather than thrown, so callers carry on either way.
     */
    public static void checkCommitState(ChunkBuffer chunkBuffer) {
        if (chunkBuffer.state != BufferState.Committed)
            return;

        final ChunkSegments result = chunkBuffer.getResult();
        if (result == null)
            return;

        if (!chunkBuffer.release(result))
            LogUtil.error("Check failed.");
    }

    public static void throwNotNullArgument(final int code) {
        // The array length matches the placeholder count of the chosen format: two for the return
        // message and three for the argument message.
        final Object[] args = new Object[code != 1 && code != 2 ? 3 : 2];
        if (code != 1 && code != 2) {
            args[0] = "receiverType";
        } else {
            args[0] = "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue";
        }

        switch (code) {
            case 1:
                args[1] = "getType";
                break;
            case 2:
                args[1] = "getOriginal";
                break;
            default:
                args[1] = "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue";
                args[2] = "<init>";
        }

        final String format = String.format(
                code != 1 && code != 2
                        ? "Argument for @NotNull parameter '%s' of %s.%s must not be null"
                        : "@NotNull method %s.%s must not return null",
                args);

        switch (code) {
            case 1:
            case 2:
                throw new IllegalStateException(format);
            default:
                throw new IllegalArgumentException(format);
        }
    }

    /**
     * Always throws. Code 1 reports getAnnotations returning null as IllegalStateException; any
     * other code reports a null annotations argument as IllegalArgumentException, with the
     * messages built as in throwNotNullArgument.
     */
    public static void throwNotNullAnnotations(final int code) {
        final Object[] args = new Object[code != 1 ? 3 : 2];
        if (code != 1) {
            args[0] = "annotations";
            args[1] = "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl";
            args[2] = "<init>";
        } else {
            args[0] = "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl";
            args[1] = "getAnnotations";
        }

        final String format = String.format(
                code != 1
                        ? "Argument for @NotNull parameter '%s' of %s.%s must not be null"
                        : "@NotNull method %s.%s must not return null",
                args);

        final Object format2 = code != 1 ? new IllegalArgumentException(format) : new IllegalStateException(format);
        throw (RuntimeException) format2;
    }

    /**
     * Settles the given buffer according to its current state.
     *
     * @param place The buffer to process.
     * @return An error if the buffer could not be settled, or `null` otherwise.
     */
    public static EncodingException resolveState(ChunkBuffer place) {
        // Ordinals 0 to 2 are aborted and ordinal 3 releases any pending result; a failed abort or
        // release returns INVALID_STATE at once. Ordinal 4 needs no action and is judged only by
        // the final check.
        switch (place.state.ordinal()) {
            case 0:
            case 1:
            case 2:
                if (!place.abort())
                    return EncodingErrors.INVALID_STATE;

                break;
            case 3:
                final ChunkSegments segments = place.getResult();
                if (segments != null)
                    if (!place.release(segments))
                        return EncodingErrors.INVALID_STATE;
                break;
            case 4:
                break;
            default:
                // An ordinal outside 0 to 4 goes to noWhenBranchMatched; if that returns, the
                // buffer is reported as settled.
                Invariants.noWhenBranchMatched();
                return null;
        }

        // Only an aborted buffer, or a committed one without a pending result, counts as settled.
        if (!(place.state == BufferState.Aborted
                || (place.state == BufferState.Committed
                && place.getResult() == null))
        ) {
            return EncodingErrors.INVALID_STATE;
        } else {
            return null;
        }
    }

    public boolean isUnsafeAvailable() {
        // The cast sits outside the try, so a value of another type throws ClassCastException to
        // the caller. Inside the try, any Throwable from a missing method is logged and yields
        // false.
        final Unsafe unsafe = (Unsafe) value;

        if (unsafe == null)
            return false;

        try {
            // Check that the required reflective methods exist.
            final var unsafeClass = unsafe.getClass();

            unsafeClass.getMethod("objectFieldOffset", Field.class);
            unsafeClass.getMethod("arrayBaseOffset", Class.class);
            unsafeClass.getMethod("arrayIndexScale", Class.class);

            unsafeClass.getMethod("getInt", Object.class, long.class);
            unsafeClass.getMethod("putInt", Object.class, long.class, int.class);

            unsafeClass.getMethod("getLong", Object.class, long.class);
            unsafeClass.getMethod("putLong", Object.class, long.class, long.class);

            unsafeClass.getMethod("getObject", Object.class, long.class);
            unsafeClass.getMethod("putObject", Object.class, long.class, Object.class);
        } catch (final Throwable throwable) {
            ErrorLogger.log(throwable);
            return false;
        }

        return true;
    }

    public abstract Exception getFailure();

    /**
     * Shared slot that the constructors set and every instance method reads or replaces; its
     * runtime type must match the methods used.
     */
    public Object value;

    public abstract CreatedRecord createRecord(int index, int start, int end, long constraints);

    public void onEvent(StateEvent desired) {
    }

    public abstract void bind(BindTarget outer);

    public void onReset() {
    }

    /**
     * getClass() throws NullPointerException for a null key; otherwise this is a no-op hook that
     * subclasses can override to observe new keys.
     */
    public void onKeyAdded(final String s) {
        s.getClass();
    }

    public void onValueAdded(final String value) {
        value.getClass();
    }

    /**
     * Needs value to hold a Map of string lists, as kind 4 sets up. onValueAdded runs for every
     * element, and onKeyAdded runs only when the key has no list yet. Example: adding ("a","x")
     * twice calls onKeyAdded once and leaves [x, x], since duplicates are kept.
     */
    public final void addToMultiMap(final String key, final String element) {
        key.getClass();
        element.getClass();

        BaseHolder.this.onValueAdded(element);
        var map = (Map<String, List<String>>) BaseHolder.this.value;
        List<String> list = map.get(key);

        if (list == null) {
            list = new ArrayList<>();
            BaseHolder.this.onKeyAdded(key);
            map.put(key, list);
        }

        list.add(element);
    }

    /**
     * A null value makes throwNotNullArgument(1) raise IllegalStateException naming getType.
     */
    @Override
    public ReceiverType getHolder() {
        final ReceiverType jvmErasure = (ReceiverType) this.value;
        if (jvmErasure == null)
            throwNotNullArgument(1);

        return jvmErasure;
    }

    /**
     * Only the key is null-checked here. An empty values still creates and registers the key's
     * list, and onValueAdded runs for every element before any is added.
     */
    public final void addAllToMultiMap(final String key, final Iterable<String> values) {
        key.getClass();

        var map = (Map<String, List<String>>) BaseHolder.this.value;
        List<String> list = map.get(key);

        if (list == null) {
            list = new ArrayList<>();
            BaseHolder.this.onKeyAdded(key);
            map.put(key, list);
        }

        for (var str : values) {
            BaseHolder.this.onValueAdded(str);
        }

        CollectionUtils.addAll(list, values);
    }

    /**
     * Follows the same pattern as getHolder: a null value makes throwNotNullAnnotations(1) raise
     * IllegalStateException naming getAnnotations.
     */
    @Override
    public AnnotationSet getAnnotations() {
        AnnotationSet i = (AnnotationSet) this.value;
        if (i == null) {
            throwNotNullAnnotations(1);
        }

        return i;
    }

    public abstract boolean isReady();

    /**
     * Uses two caches keyed by index: value holds measured results and provider.measurableCache
     * holds measurables. A hit in value returns at once, so a later call for the same index with
     * other constraints gets the earlier result. On a miss, measurables are built if absent (from
     * the item's key and content type, subcomposed and stored), and then each is measured with
     * constraints.
     */
    public final List<Object> computeCachedList(final ItemProvider provider, final int index, final long constraints) {
        final int i = index;
        final var map = (IntObjectMap) this.value;

        List<Object> list = (List<Object>) map.get(i);
        if (list != null) {
            return list;
        }

        Object o;

        List<MeasurableItem> list2 = (List<MeasurableItem>) provider.measurableCache.get(i);

        if (list2 == null) {
            final var primitiveType = provider.itemSource;
            final Object key = primitiveType.getKey(i);

            final ItemContent content = provider.contentFactory.create(i,
                    key,
                    primitiveType.getContentType(i)
            );

            list2 = provider.subcomposer.subcompose(content, key);

            provider.measurableCache.set(i, list2);
        }

        final int size = list2.size();
        ArrayList<Object> list3 = new ArrayList<>(size);

        for (int j = 0; j < size; ++j) {
            o = list2.get(j).measure(constraints);
            list3.add(o);
        }

        map.set(i, list3);
        return list3;
    }

    public abstract Object getValue();

    public abstract boolean hasNext();

    public abstract double getDoubleField(final long offset, final Object target);

    public abstract ItemCursor getIterator();

    public abstract Object getPayload();

    public abstract float getFloatField(final long offset, final Object target);

    public abstract boolean getBooleanField(final long offset, final Object target);

    /**
     * Computes the failure once. While value is UninitializedState, setResult fills a fresh
     * FailureHolder; value then becomes NoFailureState if no failure was set, or the holder
     * otherwise. Later calls return the stored failure, or null under NoFailureState.
     */
    public final Exception getError() {
        if (ArgumentChecker.areEqual(this.value, UninitializedState.INSTANCE)) {
            FailureHolder holder = new FailureHolder();
            setResult(holder);
            this.value = holder.failure == null ? NoFailureState.INSTANCE : holder;
        }

        final FailureState state = (FailureState) BaseHolder.this.value;
        final FailureHolder failureHolder = (state instanceof FailureHolder) ? ((FailureHolder) state) : null;

        if (failureHolder != null) {
            final Exception error = failureHolder.failure;
            if (error == null) {
                LogUtil.error("Required value was null.");
            }

            return error;
        }

        return null;
    }

    public abstract void putDoubleField(final Object target, final long offset, final double newValue);

    public abstract void setResult(FailureHolder holder);

    public abstract void putFloatField(final Object target, final long offset, final float newValue);

    public abstract void putBooleanField(final Object target, final long offset, final boolean newValue);

    public abstract void flush();

    public abstract void releaseObject(final Object target);

    /**
     * A null argument throws IllegalArgumentException through throwNotNullAnnotations(0), so the
     * following throw null is never reached.
     */
    public BaseHolder(AnnotationSet annotations) {
        if (annotations == null) {
            throwNotNullAnnotations(0);
            throw null;
        }
        this.value = annotations;
    }

    /**
     * A null receiver type throws IllegalArgumentException through throwNotNullArgument(0).
     */
    public BaseHolder(ReceiverType receiverType) {
        if (receiverType == null) {
            throwNotNullArgument(0);
            throw null;
        }
        this.value = receiverType;
    }

    /**
     * Leaves value null, so getHolder and getAnnotations throw IllegalStateException until value
     * is assigned.
     */
    public BaseHolder() {
    }
}
