/*
 * Multipurpose holder: each constructor stores one object in val and records which one in kind.
 * Most methods cast val to the type they need, so a holder that holds another type throws
 * ClassCastException. The fling methods read a FlingEstimator and the interpolation methods a
 * VectorizedFloatSpec. clampVelocity reads a VelocityTrackerPair, the keyboard methods a View, the
 * delivery methods a DeliveryLink, runWithSubscription a SubscriptionManager and setRect a Region.
 * Some constructors build nested holders, and get reads spring specs back by kind.
 */
package unnamed;

import android.graphics.Region;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

public class TaggedHolder
    implements FloatDecaySpec, DecayRunner, VectorSpec, SpecList, ValueSource {

    /**
     * Fixed by the constructor. Among the methods only get reads it, to tell the per-dimension
     * spring array (20) and the single spring (21) apart from other contents.
     */
    public final byte kind;
    public Object val;

    /**
     * Builds a growable long list from initialBSI, or an empty one when initialBSI is null. The
     * input is copied first, so later writes to the caller's array do not reach the list.
     */
    public TaggedHolder(long[] initialBSI) {
        kind = 7;
        GrowableLongArray list;
        if (initialBSI != null) {
            long[] copy = Arrays.copyOf(initialBSI, initialBSI.length);
            list = new GrowableLongArray(copy.length);
            int size = list.size;
            if (size < 0) {
                ConfigurationApi.throwIndexOutOfBounds("");
                throw null;
            }
            // append the copied values after the current end
            if (copy.length != 0) {
                list.ensureCapacity(copy.length + size);
                long[] destination = list.values;
                int rearSize = list.size;
                // Elements from size up to rearSize move up by copy.length to open a gap. When
                // inserting at the end that range is empty and nothing moves.
                if (size != rearSize) {
                    ArrayExtensions.copyInto(destination, destination, copy.length + size, size, rearSize);
                }
                ArrayExtensions.copyInto(copy, destination, size, 0, copy.length);
                list.size += copy.length;
            }
        } else {
            list = new GrowableLongArray();
        }
        val = list;
    }

    /**
     * t is in nanoseconds and is truncated to whole milliseconds; the fling is estimated from end.
     * The spline's distance coefficient at the elapsed fraction scales the signed distance, which
     * is then added to start. Example: a 500 ms fling with t of 250,000,000 gives a fraction of
     * 0.5. A non-positive duration uses 1, the end of the curve.
     */
    @Override
    public final float positionAtTime(float start, float end, long t) {
        long millis = t / 1000000L;
        FlingResult info = ((FlingEstimator) this.val).flingInfo(end);
        long duration = info.duration;
        float fraction = duration > 0L ? (float) millis / duration : 1.0F;
        float distance = info.distance;
        return Math.signum(info.initialVelocity) * distance * FlingSpline.sample(fraction).distanceCoefficient + start;
    }

    /**
     * The exponential is multiplied by 1000 and truncated before being multiplied by 1,000,000, so
     * the result is always a multiple of 1,000,000. Example: an exponential of 0.4 gives
     * 400,000,000.
     */
    @Override
    public final long durationFromVelocity(float absVelocity) {
        return (long) (Math.exp(((FlingEstimator) val).splineDeceleration(absVelocity) / 1.3582017421722412) * 1000.0) * 1000000L;
    }

    @Override
    public final float getStartVelocity() {
        return 0.0F;
    }

    @Override
    public final boolean isOverscrolling() {
        return false;
    }

    /**
     * Runs a decay on the DecaySpec in val from initialValue, using the velocity's magnitude with
     * the sign of initialValue. The COROUTINE_SUSPENDED marker is returned unchanged so the caller
     * suspends; any other result must be an AnimationOutcome.
     */
    @Override
    public final Object runAnimation(
            FlingScope source,
            Float initialVelocity,
            Float initialValue,
            FrameCallback adjustTarget,
            CoroutineStep continuation) {
        float initialVelocityValue = initialVelocity.floatValue();
        float initialValueValue = initialValue.floatValue();
        AnimationStateHolder state = KotlinHelpers.animationState(0.0F, initialValueValue, 28);
        float abs = Math.abs(initialVelocityValue);
        Object result = AnimationSuspend.animateDecay(
                source,
                Math.signum(initialValueValue) * abs,
                initialVelocityValue,
                state,
                (DecaySpec) val,
                adjustTarget,
                continuation);
        if (result == CoroutineState.COROUTINE_SUSPENDED) {
            return result;
        }
        return (AnimationOutcome) result;
    }

    /**
     * Delegates to the VectorizedFloatSpec stored by the dampingRatio, stiffness,
     * visibilityThreshold constructor, as the other interpolate methods do.
     */
    @Override
    public final long interpolate(AnimVector path, AnimVector startState, AnimVector endState) {
        return ((VectorizedFloatSpec) val).interpolate(path, startState, endState);
    }

    /**
     * velocity packs a maximum for x and for y, and each must be above zero; a zero, negative or
     * NaN component triggers illegalArgument. The result packs the velocity each axis tracker
     * computes with its own maximum.
     */
    public final long clampVelocity(long velocity) {
        VelocityTrackerPair trackers = (VelocityTrackerPair) this.val;
        if (!(VelocityPacking.x(velocity) > 0.0F) || !(VelocityPacking.y(velocity) > 0.0F)) {
            Failures.illegalArgument("maximumVelocity should be a positive value. You specified=".concat(VelocityPacking.asString(velocity)));
        }
        return PackedFloats.pack(
                ((AxisVelocityTracker) trackers.xTracker).calculateVelocity(VelocityPacking.x(velocity)),
                ((AxisVelocityTracker) trackers.yTracker).calculateVelocity(VelocityPacking.y(velocity)));
    }

    /**
     * The distance is the exponential of a fixed multiple of the spline deceleration, times
     * friction and the physical coefficient. It is signed like velocity and added to flingOffset.
     * A velocity of 0 has signum 0, so flingOffset comes back unchanged.
     */
    @Override
    public final float computeTargetOffset(float flingOffset, float velocity) {
        FlingEstimator estimator = (FlingEstimator) this.val;
        double deceleration = estimator.splineDeceleration(velocity);
        double coefficient = estimator.friction * estimator.physicalCoefficient;
        float distance = (float) (Math.exp(1.7362676463664735 * deceleration) * coefficient);
        return Math.signum(velocity) * distance + flingOffset;
    }

    /**
     * Hides the soft keyboard through the window token of the held View; a null val does nothing.
     */
    public void hideKeyboard() {
        View v = (View) val;
        if (v != null) {
            InputMethodManager manager = (InputMethodManager) v.getContext().getSystemService("input_method");
            manager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * A text editor or edit-mode view takes focus itself; otherwise the view the root already
     * focuses is used, falling back to the content view. The runnable is posted only when the
     * chosen view has window focus, so it runs later on that view's queue.
     */
    public void showKeyboard() {
        View v = (View) val;
        if (v != null) {
            View focusView;
            if (!v.isInEditMode() && !v.onCheckIsTextEditor()) {
                focusView = v.getRootView().findFocus();
            } else {
                v.requestFocus();
                focusView = v;
            }

            if (focusView == null) {
                focusView = v.getRootView().findViewById(android.R.id.content);
            }

            View finalFocusView = focusView;
            if (finalFocusView != null && finalFocusView.hasWindowFocus()) {
                finalFocusView.post(new TaggedRunnable(finalFocusView, (byte) 15));
            }

        }
    }

    /**
     * Correlates the fact under session.lock, then reacts outside the lock. A Recorded result
     * notifies the session. A Duplicate or Mismatch under strict settings fails the session with
     * an InternalFailure. Session callbacks therefore never run while this method holds the lock.
     */
    public final void handleDelivery(DeliveryFact deliveryFact) {
        DeliverySession session = ((DeliveryLink) this.val).session;
        // When the link is unset, the call does nothing. The link is read again under the lock,
        // where an unset link is reported as an uninitialized property.
        if (session.deliveryLink != null) {
            IllegalStateException mismatchException;
            CorrelationResult correlationResult;
            synchronized (session.lock) {
                DeliveryLink link = session.deliveryLink;
                mismatchException = null;
                if (link == null) {
                    Checks.uninitializedProperty("deliveryLink");
                    throw null;
                }

                correlationResult = link.correlateFact(deliveryFact);
                if ((correlationResult == CorrelationResult.Duplicate || correlationResult == CorrelationResult.Mismatch) && session.settings.isStrict()) {
                    mismatchException = new IllegalStateException("Delivery fact correlation mismatch");
                }

            }

            if (correlationResult == CorrelationResult.Recorded) {
                session.onDeliveryRecorded();
            }

            if (mismatchException != null) {
                FailureKind kind = FailureKind.InternalFailure;
                session.fail(new DeliveryFailure(kind, mismatchException));
            }

        }
    }

    /**
     * Runs block inside a nested snapshot tied to subscription's read observer. A single-channel
     * manager is first promoted to a multi-channel one when subscription differs from its current
     * channel. A disposed manager, that is a null val, is reported through illegalState.
     */
    public final Object runWithSubscription(SubscriptionChannel subscription, Thunk block) {
        if ((SubscriptionManager) this.val == null) {
            StateErrors.illegalState("Called runAndWatch on a manager that has been disposed of");
        }

        SubscriptionManager manager = (SubscriptionManager) this.val;
        if (manager instanceof SingleChannelManager) {
            SingleChannelManager singleManager = (SingleChannelManager) manager;
            SubscriptionChannel singleSubscription = singleManager.channel;
            if (singleSubscription != null && !singleSubscription.equals(subscription)) {
                // a second channel arrived: move every subscriber over to a multi-channel manager
                MultiChannelManager multiManager = new MultiChannelManager();
                SubscriptionChannel oldSubscription = singleManager.channel;
                if (oldSubscription == null) {
                    StateErrors.illegalState("promote must only be called when a manager is managing subscriptions for one channel and needs to start managing them for a second");
                }

                OpenHashSet subscribers = singleManager.subscribers;
                ArrayList entries = multiManager.entries;
                // Without a subscriber set there is one sole subscriber, which must be non-null,
                // since getClass throws on null.
                if (subscribers == null) {
                    Object soleSubscriber = singleManager.soleSubscriber;
                    soleSubscriber.getClass();
                    entries.add(new ChannelEntry(soleSubscriber, oldSubscription));
                } else {
                    Object[] keys = subscribers.keys;
                    long[] metadata = subscribers.metadata;
                    // Groups 0 to last cover every metadata word except the final one, and arrays
                    // shorter than two words are not scanned.
                    int last = metadata.length - 2;
                    if (last >= 0) {
                        int group = 0;

                        // each metadata word holds eight slot bytes; a byte below 0x80 marks a used slot
                        while (true) {
                            long slot = metadata[group];
                            // A group is skipped only when every one of its eight bytes has the
                            // high bit set and the lowest bit clear, so it holds no used slot.
                            if ((~slot << 7 & slot & 0x8080808080808080L) != -9187201950435737472L) {
                                // Earlier groups scan 8 slots and the last group scans 7. Below
                                // last, the shifted sign bit is 0; at group equal to last it is 1.
                                int slotCount = 8 - (~(group - last) >>> 31);

                                for (int index = 0; index < slotCount; index++) {
                                    if ((slot & 0xffL) < 128L) {
                                        // The key index is group times 8 plus the byte position,
                                        // so group 2, byte 3 reads keys[19].
                                        Object key = keys[(group << 3) + index];
                                        entries.add(new ChannelEntry(key, oldSubscription));
                                    }

                                    slot >>= 8;
                                }

                                if (slotCount != 8) {
                                    break;
                                }
                            }

                            if (group == last) {
                                break;
                            }

                            group++;
                        }
                    }
                }

                // The new manager is committed and the old one released before val is switched, so
                // later calls see only the multi-channel manager.
                multiManager.commit();
                singleManager.release();
                this.val = multiManager;
            }
        }

        SubscriptionManager current = (SubscriptionManager) this.val;
        current.getClass();
        UnaryFunction ref = current.readObserverFor(subscription);
        StateSnapshot snapshot = SnapshotGlobals.current().takeNested(ref);
        // The snapshot is entered only after beginWatch. The finally blocks restore the previous
        // snapshot and dispose this one even if block throws, while commit runs only after block
        // returns normally.
        current.beginWatch(subscription);

        Object result;
        try {
            StateSnapshot previous = snapshot.enter();
            try {
                result = block.invoke();
            } finally {
                StateSnapshot.restore(previous);
            }
        } finally {
            snapshot.dispose();
        }

        current.commit();
        return result;
    }

    /**
     * Correlates the stamp under session.lock and maps the result by ordinal. Ordinal 0 yields a
     * StampedDelivery, 1 and 2 report a closed-stage mismatch, and 3 or a missing link yields
     * MergedAction(18).
     */
    public final DeliveryStage getDeliveryResult(AudienceStamp audienceStamp) {
        DeliverySession session = ((DeliveryLink) this.val).session;
        if (session.deliveryLink == null) {
            return new MergedAction((byte) 18);
        } else {
            CorrelationResult result;
            synchronized (session.lock) {
                DeliveryLink link = session.deliveryLink;
                if (link == null) {
                    Checks.uninitializedProperty("deliveryLink");
                    throw null;
                }

                result = link.correlateStamp(audienceStamp);
            }

            switch (result.ordinal()) {
                case 0:
                    return new StampedDelivery(session, audienceStamp);
                case 1:
                case 2:
                    ConfigurationApi.throwIllegalState("Delivery Closed stage correlation mismatch");
                    return null;
                case 3:
                    return new MergedAction((byte) 18);
                default:
                    WhenErrors.noBranchMatched();
                    return null;
            }
        }
    }

    @Override
    public final AnimVector interpolateOffset(
            long time,
            AnimVector startOffset,
            AnimVector startVelocity,
            AnimVector endVelocity) {
        return ((VectorizedFloatSpec) this.val).interpolateOffset(time, startOffset, startVelocity, endVelocity);
    }

    @Override
    public final AnimVector interpolateVelocity(
            long time,
            AnimVector startVelocity,
            AnimVector startOffset,
            AnimVector endVelocity) {
        return ((VectorizedFloatSpec) this.val).interpolateVelocity(time, startVelocity, startOffset, endVelocity);
    }

    /**
     * Uses the same time and fraction handling as positionAtTime but reads the spline's velocity
     * coefficient. Dividing the distance by the millisecond duration and multiplying by 1000 gives
     * a rate per second.
     */
    @Override
    public final float getVelocityAt(float initialVelocity, long time) {
        long millis = time / 1000000L;

        FlingResult info = ((FlingEstimator) this.val).flingInfo(initialVelocity);
        long duration = info.duration;
        float velocityCoefficient = FlingSpline.sample(duration > 0L ? (float) millis / duration : 1.0F).velocityCoefficient;
        return Math.signum(info.initialVelocity) * velocityCoefficient * info.distance / duration * 1000.0F;
    }

    @Override
    public final AnimVector interpolateBounds(
            AnimVector initialBounds,
            AnimVector targetBounds,
            AnimVector velocity) {
        return ((VectorizedFloatSpec) this.val).interpolateBounds(initialBounds, targetBounds, velocity);
    }

    /**
     * Kind 20 returns the spring for that dimension, so index must fall within the array. Kind 21
     * returns one spring for every index. Any other kind returns val itself as the spec.
     */
    @Override
    public final FloatAnimSpec get(int index) {
        switch (kind) {
            case 20:
                return ((FloatSpringAnim[]) val)[index];
            case 21:
                return (FloatSpringAnim) this.val;
            default:
                return (FloatAnimSpec) this.val;
        }
    }

    public TaggedHolder(ValueConverter typeConverter) {
        kind = 3;
        this.val = typeConverter;
    }

    /**
     * Wraps a spring spec. The shared default is used when there is no threshold, damping is 1.0
     * and stiffness is 1500. A threshold gives a per-dimension array holder; otherwise one spring
     * holder serves all dimensions.
     */
    public TaggedHolder(
            float dampingRatio,
            float stiffness, AnimVector visibilityThreshold) {
        kind = 23;
        // the shared index table is read here, its value is not used
        int[] indices = AnimationConstants.indices;
        VectorSpec spec = visibilityThreshold == null && dampingRatio == 1.0F && stiffness == 1500.0F
                ? SpringDefaults.defaultSpec
                : visibilityThreshold != null
                        ? new TaggedHolder(visibilityThreshold, dampingRatio, stiffness)
                        : new TaggedHolder(dampingRatio, stiffness);
        this.val = new VectorizedFloatSpec(spec);
    }

    public TaggedHolder(ModelStore viewModelStoreOwner, ModelFactory modelClass, ModelExtras extras) {

        kind = 28;

        this.val = modelClass;
    }

    /**
     * From API level 30 the view goes into a ViewTagHolder whose targetView is also set. Earlier
     * levels keep the view itself in a nested kind-8 holder.
     */
    public TaggedHolder(View view) {
        this.kind = 9;

        if (Build.VERSION.SDK_INT >= 30) {
            ViewTagHolder animationHandler = new ViewTagHolder(view, (byte) 8);
            animationHandler.targetView = view;
            val = animationHandler;
        } else {
            val = new TaggedHolder(view, (byte) 8);
        }
    }

    public TaggedHolder(DragSourceScope dragAndDropSourceScope, InsetsValue insets, LayoutDir layoutDirection) {
        kind = 15;

        val = new TaggedState((byte) 0);
    }

    /**
     * Kind 24 creates the two axis trackers that clampVelocity uses; every other kind gets an
     * empty Region for setRect.
     */
    public TaggedHolder(byte kind) {
        this.kind = kind;

        switch (kind) {
            case 24:
                VelocityTrackerPair videoInsets = new VelocityTrackerPair();
                videoInsets.xTracker = new AxisVelocityTracker();
                videoInsets.yTracker = new AxisVelocityTracker();

                this.val = videoInsets;
                break;
            default:
                this.val = new Region();
        }
    }

    /**
     * Holds the FlingEstimator that the fling methods read, built from the default friction and
     * the given density.
     */
    public TaggedHolder(ScreenDensity initialValue) {
        kind = 10;

        this.val = new FlingEstimator(ScrollDefaults.friction, initialValue);
    }

    public TaggedHolder(Object constraintLayoutInstance, byte kind) {

        this.kind = kind;

        val = constraintLayoutInstance;
    }

    /**
     * Holds the scope only weakly, so this holder does not keep it from being garbage collected.
     */
    public TaggedHolder(ScopeOwner coroutineScope) {

        kind = 26;

        this.val = new WeakReference<>(coroutineScope);
    }

    public TaggedHolder(byte kind, boolean initial) {
        this.kind = kind;
    }

    /**
     * Builds one spring per dimension, each with that dimension's threshold; a zero-size vector
     * gives an empty array.
     */
    public TaggedHolder(AnimVector visibilityThreshold, float dampingRatio, float stiffness) {
        kind = 20;

        int size = visibilityThreshold.size();
        FloatSpringAnim[] anims = new FloatSpringAnim[size];
        for (int i = 0; i < size; i++) {
            anims[i] = new FloatSpringAnim(dampingRatio, stiffness, visibilityThreshold.get(i));
        }
        this.val = anims;
    }

    /**
     * A single spring built without a threshold, which get returns for every dimension.
     */
    public TaggedHolder(float dampingRatio, float stiffness) {
        kind = 21;

        this.val = new FloatSpringAnim(dampingRatio, stiffness);
    }

    /**
     * val must be the Region made by the byte constructor; the rectangle's four edges become its
     * bounds.
     */
    public final void setRect(PixelRect rect) {
        ((Region) this.val)
                .set(rect.left, rect.top, rect.right, rect.bottom);
    }
}
