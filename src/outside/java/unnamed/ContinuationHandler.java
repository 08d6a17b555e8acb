/*
 * Acts as one callback class for thirty small behaviors: each instance holds two captured objects
 * plus a kind byte, and invoke(event) switches on kind, casts the captures and the event to the
 * types that branch expects, and runs it. The branches cover slider updates, stream and session
 * bookkeeping under their owners' locks, layout placement, drawing, listener and lifecycle
 * registration, RTSP track info, screen-consent results, theme merging and shutdown handling. Most
 * branches return UnitResult.INSTANCE. The rest return a value built from their inputs, such as a
 * dispose callback, a string or a new settings object. Branch 28 creates a second handler of kind
 * 29, which falls into the default branch to draw an outline.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;

import info.garbetia.screenstream.rtsp.internal.rtsp.core.RtspBaseMessageHandler;
import info.garbetia.screenstream.rtsp.internal.rtsp.server.RtspServerMessageHandler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

public final class ContinuationHandler implements ActionHandler {

    /**
     * Selects the branch in invoke. Kinds 0 to 28 have explicit cases. Every other value,
     * including the 29 created by branch 28, runs the default drawing branch.
     */
    public final byte kind;
    /**
     * First captured object. Its type depends on kind and it is cast inside each branch, so a kind
     * paired with the wrong captures fails with ClassCastException only when invoke runs.
     */
    public final Object first;
    public final Object second;

    public ContinuationHandler(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Handles kind 23. It reports the AuthError for the canonical session's Session to the
     * lifecycle publisher while holding the owner's sessionsLock, then terminates the session
     * after that lock is released, so terminate runs outside the lock.
     */
    private final Object onEvent(Object event) {
        SessionOwner owner = (SessionOwner) this.first;
        CanonicalSession canonicalSession = (CanonicalSession) this.second;
        AuthError authError = (AuthError) event;

        Session session = canonicalSession.session;
        synchronized (owner.sessionsLock) {
            owner.sessionLifecyclePublisher.notifySessionError(session, authError);
        }
        session.terminate();
        return UnitResult.INSTANCE;
    }

    /**
     * The event's expected type also depends on kind. A null event passes through the casts
     * unchanged and only fails where a branch dereferences it.
     */
    @Override
    public final Object invoke(Object event) {
        byte kind = this.kind;
        Object captured = this.first;
        Object captured1 = this.second;

        switch (kind) {
            case 0: {
                ValueSlider slider = (ValueSlider) captured;
                IntState track = (IntState) captured1;

                // ListFactory.roundToInt's result is clamped into 0..100, so an event near 150.4
                // is stored as 100 and a negative one as 0. The slider then reads back the clamped
                // int, not the raw float.
                track.setIntValue(RangeUtils.clamp(ListFactory.roundToInt((Float) event), 0, 100));
                slider.setPercent(track.getIntValue());
                return UnitResult.INSTANCE;
            }
            case 1: {
                ChannelReceiver receiver = (ChannelReceiver) captured;
                MjpegStreamer streamer = (MjpegStreamer) captured1;

                // Reports the closed streamer together with the current elapsedRealtime timestamp
                // and state. Both the registry update and the state read happen under
                // receiver.lock.
                synchronized(receiver.lock) {
                    receiver.registry.onStreamerClosed(streamer, SystemClock.elapsedRealtime(), receiver.currentState());
                }
                return UnitResult.INSTANCE;
            }
            case 2: {
                ChannelReceiver receiver = (ChannelReceiver) captured;
                ServerConfig player = (ServerConfig) captured1;

                synchronized(receiver.lock) {
                    StreamRegistry streamRegistry = receiver.registry;
                    // getClass() throws NullPointerException for a null registry before the map
                    // removal is attempted.
                    streamRegistry.getClass();
                    streamRegistry.entries.remove(player);
                }
                return UnitResult.INSTANCE;
            }
            case 3: {
                EntryBinding binding = (EntryBinding) captured;
                Object localPlayer = captured1;

                // Registers the captured object in the binding's entries, then returns a
                // DisposeCallback of kind 2 built from the same binding and object.
                binding.entries.register(localPlayer);
                return new DisposeCallback(binding, localPlayer, (byte) 2);
            }
            case 4: {
                StateRegistry registry = (StateRegistry) captured;
                StateReporter reporter = (StateReporter) captured1;

                // Uses the event as a Map snapshot and combines it with the captured registry and
                // reporter in a new EntryBinding.
                Map snapshot = (Map) event;
                return new EntryBinding(registry, snapshot, reporter);
            }
            case 5: {
                List children = (List) captured;
                MeasurePolicyImpl policy = (MeasurePolicyImpl) captured1;

                LayoutPlacer scope = (LayoutPlacer) event;
                int i = 0;
                // matchEntries pairs the children with the policy's supplier, and a null result
                // places nothing. For each pair, a null provider places the child at packed
                // position 0L; otherwise the child goes to the packedValue of the PackedSize the
                // provider returns at placement time.
                ArrayList axisValues = ArgumentChecker.matchEntries(children, policy.supplier);
                if (axisValues != null) {
                    for (int size = axisValues.size(); i < size; ++i) {
                        ObjectPair entry = (ObjectPair) axisValues.get(i);
                        MeasuredChild placeable = (MeasuredChild) entry.first;
                        ParamState provider = (ParamState) entry.second;
                        LayoutPlacer.placeAt(scope, placeable, provider != null ? ((PackedSize) provider.invoke()).packedValue : 0L);
                    }
                }
                return UnitResult.INSTANCE;
            }
            case 6: {
                MeasuredChild child = (MeasuredChild) captured;
                ValueSupplier snapshot = (ValueSupplier) captured1;

                ((LayoutPlacer) event).place(child, 0, 0, snapshot.invoke());
                return UnitResult.INSTANCE;
            }
            case 7: {
                TreeNode origin = (TreeNode) captured;
                ActionHandler recalculate = (ActionHandler) captured1;

                TreeNode startBubble = (TreeNode) event;
                // Skips the origin node itself, so recalculate only receives other nodes, each
                // wrapped in a LambdaDispatcher of kind 20.
                if (startBubble != origin) {
                    recalculate.invoke(new LambdaDispatcher(startBubble, (byte) 20));
                }
                return UnitResult.INSTANCE;
            }
            case 8: {
                EventQueue queue = (EventQueue) captured;
                ResumeTarget right = (ResumeTarget) captured1;

                // Only queues the event together with the captured ResumeTarget. No processing
                // happens in this branch.
                queue.pending.add(new QueuedEvent(event, right));
                return UnitResult.INSTANCE;
            }
            case 9: {
                HorizontalOffsetNode node = (HorizontalOffsetNode) captured;
                MeasuredChild flowModifier = (MeasuredChild) captured1;

                LayoutPlacer scope = (LayoutPlacer) event;
                // With rtlAware set, the child goes through placeRelative; otherwise it goes
                // through place with a final argument of 0. The vertical position here is always
                // roundToPx(0), unlike kind 10, which uses offsetY.
                boolean rtlAware = node.rtlAware;
                float f = node.offsetX;
                if (rtlAware) {
                    LayoutPlacer.placeRelative(scope, flowModifier, scope.roundToPx(f), scope.roundToPx(0.0f));
                } else {
                    scope.place(flowModifier, scope.roundToPx(f), scope.roundToPx(0.0f), 0.0f);
                }
                return UnitResult.INSTANCE;
            }
            case 10: {
                PositionNode node = (PositionNode) captured;
                MeasuredChild origin = (MeasuredChild) captured1;

                LayoutPlacer scope = (LayoutPlacer) event;
                // Same as kind 9 except that node.offsetY supplies the vertical position. For
                // example, offsets 4 and 8 pass roundToPx(4) and roundToPx(8).
                boolean rtlAware = node.rtlAware;
                float f = node.offsetX;
                if (rtlAware) {
                    LayoutPlacer.placeRelative(scope, origin, scope.roundToPx(f), scope.roundToPx(node.offsetY));
                } else {
                    scope.place(origin, scope.roundToPx(f), scope.roundToPx(node.offsetY), 0.0f);
                }
                return UnitResult.INSTANCE;
            }
            case 11: {
                ListenerRegistry registry = (ListenerRegistry) captured;
                Listener listener = (Listener) captured1;

                registry.addListener(listener);
                return new DisposeCallback(registry, listener, (byte) 5);
            }
            case 12: {
                StateValue layout = (StateValue) captured;
                StateValue focus = (StateValue) captured1;

                PaintScope scope = (PaintScope) event;
                // The stroke width is toPx(2), and the value passed to drawShape is toPx(10) minus
                // half that width. At 2 px per unit the width is 4 and the value is 20 - 2 = 18.
                float panelY = scope.toPx(2.0f);
                long color = ((ColorValue) layout.getValue()).value;
                float top = scope.toPx(10.0f);
                float halfStroke = panelY / 2.0f;
                PaintScope.drawShape(scope, color, top - halfStroke, 0L, new StrokeStyle(panelY, 0.0f, 0, 0, 30), 108);
                // Draws the filled shape only when focus's DpValue compares above 0. Its value
                // argument is toPx(focus) minus the same half stroke, so focus 6 at 2 px per unit
                // gives 12 - 2 = 10.
                if (DpValue.compare(((DpValue) focus.getValue()).value, 0.0f) > 0) {
                    long offset = ((ColorValue) layout.getValue()).value;
                    PaintScope.drawShape(scope, offset, scope.toPx(((DpValue) focus.getValue()).value) - halfStroke, 0L, FillStyle.INSTANCE, 108);
                }
                return UnitResult.INSTANCE;
            }
            case 13: {
                ChangeApplier composer = (ChangeApplier) captured;
                ValueConsumer info = (ValueConsumer) captured1;

                // Always applies the event to the composer. info is optional; when it is non-null,
                // it receives the same event afterwards.
                composer.apply(event);
                if (info != null) {
                    info.accept(event);
                }
                return UnitResult.INSTANCE;
            }
            case 14: {
                ShutdownController binding = (ShutdownController) captured;
                Throwable proxy = (Throwable) captured1;

                // Under stateLock the event is merged into the captured failure. A null captured
                // failure leaves closeCause null, and a CancellationException event is dropped.
                // Any other non-null event is added as suppressed to the captured failure. For
                // example, a captured IOException plus an IllegalStateException event sets
                // closeCause to that IOException, carrying the IllegalStateException as
                // suppressed.
                Throwable nextFailure = (Throwable) event;
                synchronized(binding.stateLock) {
                    if (proxy != null) {
                        if (nextFailure != null) {
                            if (nextFailure instanceof CancellationException) {
                                nextFailure = null;
                            }
                            if (nextFailure != null) {
                                AppUtils.addSuppressed(proxy, nextFailure);
                            }
                        }
                    }
                    else {
                        proxy = null;
                    }
                    binding.closeCause = proxy;
                    MutableFlowState shutdown = binding.state;
                    ControllerState adapter = ControllerState.ShutDown;
                    shutdown.getClass();
                    // Because compareAndSet starts from null, only the first call moves the state
                    // to ShutDown and a state that is already set is left alone. closeCause, in
                    // contrast, is overwritten on each call of this branch.
                    shutdown.compareAndSet(null, adapter);
                }
                return UnitResult.INSTANCE;
            }
            case 15: {
                LifecycleHost lifecycleOwner = (LifecycleHost) captured;
                LifecycleAwareEffect fragment = (LifecycleAwareEffect) captured1;

                // With a lifecycle owner that has a lifecycle, the adapter is added as its
                // observer. Without an owner, the effect is set directly to the ON_RESUME state
                // and updated. The returned RemoveObserverCallback carries the owner, observer and
                // effect even when the owner is null.
                LifecycleObserverAdapter observer = new LifecycleObserverAdapter(fragment, (byte) 0);
                if (lifecycleOwner != null) {
                    LifecycleTracker lifecycle = lifecycleOwner.getLifecycle();
                    if (lifecycle != null) {
                        lifecycle.addObserver(observer);
                    }
                }
                if (lifecycleOwner == null) {
                    LifecycleEvent next = LifecycleEvent.ON_RESUME;
                    fragment.currentState = next.stateOrdinal();
                    fragment.update();
                }
                return new RemoveObserverCallback(lifecycleOwner, observer, fragment, (byte) 2);
            }
            case 16: {
                SelectionNode origin = (SelectionNode) captured;
                ActionHandler recalculate = (ActionHandler) captured1;

                SelectionNode selection = (SelectionNode) event;
                // Works like kind 7 but for selection nodes: the origin is skipped, and each other
                // node is wrapped in a DispatchLambda of kind 17.
                if (selection != origin) {
                    recalculate.invoke(new DispatchLambda(selection, (byte) 17));
                }
                return UnitResult.INSTANCE;
            }
            case 17: {
                LinkedHashMap resolved = (LinkedHashMap) captured;
                RtspBaseMessageHandler session = (RtspServerMessageHandler) captured1;

                Map.Entry track = (Map.Entry) event;
                // getClass() throws NullPointerException for a null entry before its key and value
                // are read.
                track.getClass();
                Integer id = (Integer) track.getKey();
                RtspServerMessageHandler.PlayTrackInfo trackInfo = (RtspServerMessageHandler.PlayTrackInfo) track.getValue();
                String url;
                // Fall back to the base URI when no explicit track URL is known.
                if (resolved == null || (url = (String) resolved.get(id)) == null) {
                    // For example, with no resolved URL for track id 1, the url becomes the
                    // session's base URI followed by /trackID=1.
                    int trackId = id;
                    StringBuilder sb = new StringBuilder(session.getBaseUri());
                    sb.append("/trackID=");
                    sb.append(trackId);
                    url = sb.toString();
                }
                // Builds one track entry of the form url=...;seq=...;rtptime=... A negative
                // sequence number is written as 0, so seq -5 produces seq=0.
                return "url=" + url + ";seq=" + Math.max(0, trackInfo.getSeq()) + ";rtptime=" + trackInfo.getRtpTime();
            }
            case 18: {
                MeasurerHolder taskEntry = (MeasurerHolder) captured;
                IntrinsicMeasurer txnMeasurer = (IntrinsicMeasurer) captured1;

                IntrinsicMeasurer measurer = (IntrinsicMeasurer) event;
                // Pairs the captured measurer with the incoming one and stores the pair in the
                // holder's state.
                MeasurerPair node = new MeasurerPair(txnMeasurer, measurer);
                taskEntry.state.setValue(node);
                return UnitResult.INSTANCE;
            }
            case 19: {
                ScreenConsentManager task = (ScreenConsentManager) captured;
                String value = (String) captured1;

                ConsentResult consentResult = (ConsentResult) event;
                PendingConsent stored;
                // Takes the pending request under task.lock only when its requestId equals the
                // captured value. A result for another request, or for one already taken,
                // therefore returns with no effect. The continuation is resumed after the lock has
                // been released.
                synchronized(task.lock) {
                    PendingConsent slot = task.pendingRequest;
                    // Ignore results that belong to another request.
                    if (!ArgumentChecker.areEqual(slot != null ? ((RequestInfo) slot.info).requestId : null, value)) {
                        return UnitResult.INSTANCE;
                    }
                    stored = task.takePendingRequest();
                }
                if (stored != null) {
                    Object result;
                    try {
                        // A failed check throws. The catch below turns any Throwable, including
                        // the CancellationException and IllegalStateExceptions thrown here, into a
                        // FailureResult, so the continuation is resumed once on either path.
                        OutlineHelper.ensureActive((ServerConfig) stored.job);
                        if (!(((PendingContinuation) stored.continuation).getState() instanceof ActiveState)) {
                            throw new CancellationException("Consent request is no longer active");
                        }
                        if (!((RequestInfo) stored.info).isSubmitted()) {
                            throw new IllegalStateException("Consent result arrived before submission");
                        }
                        // Any result code other than -1 becomes a NotGrantedResult of Declined.
                        // Code -1 requires non-null data, which is copied into a new Intent for
                        // the grant.
                        if (consentResult.resultCode != -1) {
                            ConsentOutcome denied = ConsentOutcome.Declined;
                            result = new NotGrantedResult(denied);
                        }
                        else {
                            Intent data = consentResult.data;
                            if (data == null) {
                                throw new IllegalStateException("Screen consent returned no result data");
                            }

                            Intent intent = new Intent(data);
                            ConsentGrant request = new ConsentGrant(task.lock, (ConsentRequester) stored.requester, (ServerConfig) stored.job, intent);
                            result = ScreenConsentManager.completeGrant(request, (PendingContinuation) stored.continuation, (ParamState) stored.callback);
                        }
                    }
                    catch (Throwable e) {
                        result = new FailureResult(e);
                    }
                    ((PendingContinuation) stored.continuation).resumeWith(result);
                }
                return UnitResult.INSTANCE;
            }
            case 20: {
                String descriptor = (String) captured;
                ParamState onClick = (ParamState) captured1;

                SemanticsConfig properties = (SemanticsConfig) event;
                PropertyRef[] witnessStamp = SemanticsHelpers.propertyRefs;
                AccessibilityKey role = SemanticsKeys.valueKey;
                PropertyRef witness = SemanticsHelpers.propertyRefs[11];

                // Sets the value key to 1.0f and adds the description only when descriptor is
                // non-null. It then sets the click action to a LabeledAction, with a null first
                // argument, wrapping onClick.
                Float providerVersion = 1.0f;
                properties.set(role, providerVersion);
                if (descriptor != null) {
                    SemanticsHelpers.setDescription(properties, descriptor);
                }
                ClickAction updatedClick = new ClickAction(onClick, (byte) 2);
                properties.set(ActionKeys.clickAction, new LabeledAction(null, updatedClick));
                return UnitResult.INSTANCE;
            }
            case 21: {
                DragController controller = (DragController) captured;
                SwipeState swipe = (SwipeState) captured1;

                ScrollDelta gesture = (ScrollDelta) event;
                // A reversed gesture flips the sign. The packed delta goes through
                // PackedOffset.copy with selector 1 for a horizontal SwipeState and 2 otherwise,
                // is multiplied by +1 or -1, and is dispatched with a first argument of 1.
                float flip = -1.0f;
                float amount = gesture.reversed ? flip : 1.0f;
                long size = gesture.packedDelta;
                long scale = swipe.orientation == Axis.Horizontal ? PackedOffset.copy(size, 0.0f, 1) : PackedOffset.copy(size, 0.0f, 2);
                long delta2 = PackedOffset.times(amount, scale);
                controller.dispatch(1, delta2);
                return UnitResult.INSTANCE;
            }
            case 22: {
                StateSerializer serializer = (StateSerializer) captured;
                SerializerConfig config = (SerializerConfig) captured1;

                Bundle bundle = (Bundle) event;
                BundleDecoder decoder = new BundleDecoder(bundle, config);
                return decoder.decode(serializer);
            }
            case 23: {
                return onEvent(event);
            }
            case 24: {
                ApplicationRunner runner = (ApplicationRunner) captured;
                ExitHandler exitProcess = (ExitHandler) captured1;

                ((RunContext) event).getClass();
                boolean active = ShutdownHooks.enabled;
                // Registers the same hook thread on the runner's scope through a TaggedLambda of
                // kind 5, then installs it as a JVM shutdown hook. Runtime.addShutdownHook throws
                // IllegalArgumentException if this thread is already registered and
                // IllegalStateException once shutdown has begun.
                ShutdownHookThread hook = new ShutdownHookThread(exitProcess);
                runner.scope.register(AppUtils.emptyChannelG, new TaggedLambda(hook, (byte) 5));
                Runtime.getRuntime().addShutdownHook(hook);
                return UnitResult.INSTANCE;
            }
            case 25: {
                MeasuredChild placeable = (MeasuredChild) captured;
                OffsetLayoutNode state = (OffsetLayoutNode) captured1;

                LayoutPlacer scope = (LayoutPlacer) event;
                // Places the child using the node's stored offset, read at placement time.
                LayoutPlacer.placeWithOffset(scope, placeable, state.offset);
                return UnitResult.INSTANCE;
            }
            case 26: {
                ValueSlider slider = (ValueSlider) captured;
                ActionHandler recalculate = (ActionHandler) captured1;

                // Hands the event, cast to Float, and the recalculate handler to the slider.
                slider.changeValue((Float) event, recalculate);
                return UnitResult.INSTANCE;
            }
            case 27: {
                ThemeSettings contrast = (ThemeSettings) captured;
                ThemeSettings colors = (ThemeSettings) captured1;

                ThemeSettings initial = (ThemeSettings) event;
                // Values left at their defaults take the ones from the incoming settings.
                ContrastLevel level = contrast.contrastLevel;
                // Each field is compared with the value in colors, not with a constant. When
                // contrast matches colors, the incoming value wins. For example, contrast.enabled
                // and colors.enabled both false with incoming true gives true; a contrast.enabled
                // of true stays true.
                if (level == colors.contrastLevel) {
                    level = initial.contrastLevel;
                }
                MotionScheme mode = contrast.motionScheme;
                if (mode == colors.motionScheme) {
                    mode = initial.motionScheme;
                }
                boolean layoutChanged = contrast.enabled;
                if (layoutChanged == colors.enabled) {
                    layoutChanged = initial.enabled;
                }

                return new ThemeSettings(level, mode, layoutChanged);
            }
            case 28: {
                ShapeProvider target = (ShapeProvider) captured;
                ThemeColors themeColors = (ThemeColors) captured1;

                ScaleSource coords = (ScaleSource) event;
                // Builds the outline from the scale spec's size and layout direction. It then
                // records drawing through a DrawLambda of kind 11 that wraps a new handler of kind
                // 29, which runs the default branch with this outline and the theme colors.
                OutlineHelper vector = target.createOutline(coords.scaleSpec.size(), coords.scaleSpec.getLayoutDirection(), coords);
                ContinuationHandler onMeasured = new ContinuationHandler(vector, themeColors, (byte) 29);
                return coords.createRecord(new DrawLambda(onMeasured, (byte) 11));
            }
            default: {
                OutlineHelper outline = (OutlineHelper) captured;
                ThemeColors themeColors = (ThemeColors) captured1;

                // Reads the color from themeColors.colorRef on each draw, so a changed color is
                // picked up without rebuilding the outline.
                OutlineDrawing.drawOutline((PaintScope) event, outline, ((ColorValue) themeColors.colorRef.get()).value);
                return UnitResult.INSTANCE;
            }
        }
    }
}
