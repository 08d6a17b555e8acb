/*
 * Bundles many single-argument callbacks into one ActionHandler. The tag byte chosen at
 * construction picks a branch of invoke, first and second are the two captured values that branch
 * casts to its own types, and input is the call's argument. Branches clean up after a completion
 * throwable, place measured content, draw over content, forward a new value only when it differs
 * from the captured one, set up effects, configure an application pipeline and time its start,
 * route events, resolve screen entries, or update a theme. Most return Unit; branches 0, 3, 4, 8,
 * 19, 20, 27 and 28 return other values.
 */
package unnamed;

import android.content.Context;

import info.garbetia.screenstream.common.ExtensionsKt;
import info.garbetia.screenstream.rtsp.internal.ExtensionsKt$startListening$broadcastReceiver$1;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class TaggedLambda2 implements ActionHandler {
    public final byte tag;
    public final Object first;
    public final Object second;

    public TaggedLambda2(Object first, Object second, byte tag) {
        this.tag = tag;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object input) {
        float ref;
        byte tag = this.tag;
        Object result = null;
        Unit unit = Unit.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        // Tags 0 to 28 select numbered branches. Any other tag value, including a negative one
        // since byte is signed, runs the last branch.
        switch (tag) {
            case 0: {
                ErrorHolder holder = (ErrorHolder) first;
                ErrorHolder holder1 = (ErrorHolder) second;
                Event event = (Event) input;
                // Touch and scroll events always update the first holder's node. Other events go
                // to the first holder only when their Kotlin class's qualified name is the
                // graphics layer element's; otherwise they go to the second holder. Each update
                // replaces kind with the node that update returns.
                if (!(event instanceof TouchEvent) && !(event instanceof ScrollEvent)) {
                    Class c = event.getClass();
                    ClassDescriptor he = ReflectionUtil.factory.getOrCreateKotlinClass(c);
                    String qn = he.getQualifiedName();
                    if (!ArgumentChecker.areEqual(qn, "androidx.compose.ui.graphics.GraphicsLayerElement")) {
                        holder1.kind = ((ModifierNode) holder1.kind).update(event);
                    } else {
                        holder.kind = ((ModifierNode) holder.kind).update(event);
                    }
                } else {
                    holder.kind = ((ModifierNode) holder.kind).update(event);
                }
                // TRUE is returned for every event, whichever holder received it.
                return Boolean.TRUE;
            }
            case 1: {
                Operator op = (Operator) first;
                PendingItem pending = (PendingItem) second;
                Throwable e = (Throwable) input;
                // The throwable is never inspected, so the pending item is cancelled for whatever
                // value is passed, including null.
                op.cancel(pending);
                return unit;
            }
            case 2: {
                PointerHolder holder = (PointerHolder) first;
                Measure measure = (Measure) second;
                PackedValue packed = (PackedValue) input;
                long packedL = packed.value;
                boolean isVertical = holder.isVertical();
                // ref is -1 for vertical holders and 1 otherwise, and timesOffset multiplies it
                // into the packed offset.
                if (isVertical) {
                    ref = -1.0F;
                } else {
                    ref = 1;
                }
                long scaled = PackedOffset.timesOffset(ref, packedL);
                Orientation orientation = holder.orientation;
                // Vertical orientation reads the low 32 bits and any other orientation reads the
                // high 32 bits. The chosen half is reinterpreted as a float bit pattern, converted
                // by velocity.toDelta, and passed to dispatch.
                long offset = (orientation == Orientation.Vertical) ? (scaled & 0xFFFFFFFFL) : (scaled >> 32);
                float p1 = Float.intBitsToFloat((int) offset);
                Measure.dispatch(measure, holder.velocity.toDelta(p1));
                return unit;
            }
            case 3: {
                ViewState state = (ViewState) first;
                ViewFlowCollector collector = (ViewFlowCollector) second;
                LaunchScope scope = (LaunchScope) input;
                // The launch scope is unused. The returned subscription pairs state with a
                // ViewLambda of tag 1 built around the collector.
                ViewLambda lambda = new ViewLambda(collector, (byte) 1);
                return new ViewSubscription(state, lambda);
            }
            case 4: {
                Presenter presenter = (Presenter) first;
                PositionProvider provider = (PositionProvider) second;
                EffectScope effectScope = (EffectScope) input;
                // The provider is installed first and refresh runs afterwards. The Dispatch with
                // tag 0 is the effect's result.
                presenter.setPositionProvider(provider);
                presenter.refresh();
                return new Dispatch((byte) 0);
            }
            case 5: {
                Holder holder = (Holder) first;
                SizeAnimation animation = holder.animation;
                Bounds bounds = (Bounds) second;
                MeasureScope measure = (MeasureScope) input;
                Coordinates constraints = measure.coordinates();
                // While coordinates are null, nothing is resized or placed and the branch only
                // returns Unit.
                if (constraints != null) {
                    CoordinateMapper mapper = holder.mapper;
                    Coordinates sizeConstraints = mapper.resolve(measure);
                    Coordinates other = measure.coordinates();
                    other.getClass();
                    long dpSize = SizeConverter.toSize(mapper.measureSize(sizeConstraints, other));
                    SizeHolder current = (SizeHolder) animation.current;
                    boolean sizeEqual = SizeValues.isEqual(current.size, dpSize);
                    // Size state changes only when the new size differs from current. Target takes
                    // the alignment's packed size, or the new size when the alignment equals the
                    // default, and current always takes the new size.
                    if (!sizeEqual) {
                        SizeHolder target = (SizeHolder) animation.target;
                        Align align = (Align) animation.alignment;
                        Align expected = ArgumentChecker.defaultAlign;
                        boolean isDefaultAlign = align.equals(expected);
                        long expandedSize;
                        if (!isDefaultAlign) {
                            Align value = (Align) animation.alignment;
                            long size = value.packedSize();
                            expandedSize = size;
                        } else {
                            expandedSize = dpSize;
                        }
                        target.size = expandedSize;
                        current.size = dpSize;
                    }
                    boolean b = holder.isAnimated;
                    // When isAnimated is false, the animation is snapped to 1.0 before placement.
                    if (!b) {
                        animation.snapTo(1.0F);
                    }
                    // Placement at the origin happens whether or not the size changed.
                    measure.placeWithLayer(bounds, 0, 0, 0.0F);
                }
                return unit;
            }
            case 6: {
                List list = (List) first;
                info.garbetia.screenstream.ConfigCallback callback = (info.garbetia.screenstream.ConfigCallback) second;
                ConfigHolder config = (ConfigHolder) input;
                config.getClass();
                ObjectBridge bridge = config.bridge;
                Object lazy = bridge.logger;
                LevelLogger logger = (LevelLogger) lazy;
                LogLevel level = logger.getLevel();
                LogLevel infoLevel = LogLevel.INFO;
                // Modules load at every log level. Timing and the count message are added only
                // when the logger's level compares at or below INFO.
                if (level.compareTo(infoLevel) <= 0) {
                    long startTime = MonotonicClock.now();
                    bridge.loadModules(list, config.allowOverride);
                    long elapsed = Durations.elapsedSince(startTime);
                    Object serviceLazy = bridge.registry;
                    InstanceRegistry registry = (InstanceRegistry) serviceLazy;
                    ConcurrentHashMap map = (ConcurrentHashMap) registry.instances;
                    // The count is the size of the registry's instance map after loading, so it
                    // includes any instances registered earlier.
                    int count = map.size();
                    LevelLogger displayLogger = (LevelLogger) bridge.logger;
                    StringBuilder builder = MessageBuilder.startedMessage(count, "Started ", " definitions in ");
                    KindCode durationCompanion = Duration.companion;
                    // elapsed is converted to microseconds and divided by 1000 to give fractional
                    // milliseconds. For example, 2500 microseconds with 12 instances logs "Started
                    // 12 definitions in 2.5 ms".
                    double converted = Duration.toDouble(elapsed, DurationUnit.MICROSECONDS) / 1000.0;
                    StringBuilder msg = builder.append(converted).append(" ms");
                    String message = msg.toString();
                    displayLogger.display(infoLevel, message);
                } else {
                    bridge.loadModules(list, config.allowOverride);
                }
                // The callback runs after loading at either level, receives the config, and its
                // result is discarded.
                Object invokeResult = callback.invoke(config);
                return unit;
            }
            case 7: {
                ActiveSession session = (ActiveSession) first;
                SessionState state = (SessionState) second;
                ScopeEvent scopeEvent = (ScopeEvent) input;
                // Both the subscription and the handle are nulled after use, so a repeated call
                // finds nothing left to dispose or complete.
                Subscription subscription = session.subscription;
                if (subscription != null) {
                    subscription.dispose();
                }
                session.subscription = null;
                EngineHandle handle = state.handle;
                if (handle != null) {
                    handle.complete(unit);
                }
                state.handle = null;
                return unit;
            }
            case 8: {
                ObserverRegistry registry = (ObserverRegistry) first;
                ViewModelKey key = (ViewModelKey) second;
                EffectScope effectScope = (EffectScope) input;
                // The key is registered immediately, and the returned SubscribeLambda with tag 0
                // captures the registry and the key.
                registry.register(key);
                return new SubscribeLambda(registry, key, (byte) 0);
            }
            case 9: {
                Bounds bounds = (Bounds) first;
                Bounds bounds2 = (Bounds) second;
                MeasureScope measure = (MeasureScope) input;
                int bottomProduct = bounds.width;
                int threshold = measure.roundToPx(6.0F);
                float bottomPadding = 6.0F;
                float endPadding;
                // If bounds is 20 px wide and 6 rounds to 6 px, bottomPadding becomes 14 and
                // endPadding 12. At 6 px wide or less, both stay 6.
                if (bottomProduct > threshold) {
                    bottomPadding = 14.0F;
                    endPadding = 12.0F;
                } else {
                    endPadding = 6.0F;
                }
                // bounds2 is placed at the origin first. bounds is then positioned from bounds2's
                // width, its own size and the scope's alignment-line values.
                MeasureScope.placeRelative(measure, bounds2, 0, 0);
                int widthProduct = bounds2.width;
                int halfWidth = measure.roundToPx(endPadding);
                int availableWidth = widthProduct - halfWidth;
                int maxIntrinsicWidth = (int) measure.alignmentLine(BaselineLines.last, Float.POSITIVE_INFINITY);
                int finalWidthProduct = bounds.width;
                int widthDiff = maxIntrinsicWidth - finalWidthProduct;
                // x is the smaller of bounds2's width minus endPadding in px and the last-line
                // value minus bounds' width. For example, width 100, padding 12, a last-line value
                // of 50 and bounds 20 wide give min(88, 30) = 30. If the line value is positive
                // infinity, the int cast yields Integer.MAX_VALUE, so availableWidth wins.
                int targetWidth = Math.min(availableWidth, widthDiff);
                int finalHeightProduct = bounds.height;
                int adjustedHeight = -finalHeightProduct;
                int offset = measure.roundToPx(bottomPadding);
                int newHeight = adjustedHeight + offset;
                int intrinsicHeight = (int) measure.alignmentLine(BaselineLines.first, Float.NEGATIVE_INFINITY);
                // y is the larger of bottomPadding in px minus bounds' height and the first-line
                // value. For example, height 40 and padding 14 give -26. If the line value is
                // negative infinity, the cast yields Integer.MIN_VALUE, so newHeight wins.
                int fallbackHeight = Math.max(newHeight, intrinsicHeight);
                MeasureScope.placeRelative(measure, bounds, targetWidth, fallbackHeight);
                return unit;
            }
            case 10: {
                StartupTimer timer = (StartupTimer) first;
                PipelineConfig pipelineConfig = (PipelineConfig) second;
                AppPipeline app = (AppPipeline) input;
                app.getClass();
                Pipeline active = app.receivePipeline;
                Pipeline inactive = app.sendPipeline;
                boolean firstStart = timer.firstStart;
                // startTime is refreshed only when firstStart is already false; on a first start
                // it keeps whatever value it had.
                if (!firstStart) {
                    int[] clockTable = ClockInit.table;
                    long timeResult = System.currentTimeMillis();
                    timer.startTime = timeResult;
                }

                // The configured sources are merged into the receive and send pipelines before any
                // interceptor is added.
                active.merge(pipelineConfig.receiveSource);
                inactive.merge(pipelineConfig.sendSource);
                LeveledLogger appLogger = AppLogs.logger;
                Phase transformPhase = PhaseSet.transform;
                TransformInterceptor transform = new TransformInterceptor(3, null);
                active.intercept(transformPhase, transform);

                // AfterTransform is inserted right after the transform phase before an interceptor
                // is attached to it. The post-render check phase below follows the same order.
                Phase onRender = new Phase("AfterTransform");
                active.insertPhaseAfter(transformPhase, onRender);
                AfterTransformInterceptor afterTransform = new AfterTransformInterceptor(3, null, (byte) 1);
                active.intercept(onRender, afterTransform);

                Phase renderPhase = PhaseSet.render;
                CheckInterceptor preCheck = new CheckInterceptor(3, null, (byte) 2);
                inactive.intercept(renderPhase, preCheck);

                // Two hook interceptors, tags 0 and 1, go on the application itself rather than on
                // either pipeline.
                HookInterceptor hs1 = new HookInterceptor(3, null, (byte) 0);
                app.intercept(HookKeys.responseHook, hs1);

                HookInterceptor hs2 = new HookInterceptor(3, null, (byte) 1);
                app.intercept(HookKeys.requestHook, hs2);

                Phase postRender = new Phase("BodyTransformationCheckPostRender");
                inactive.insertPhaseAfter(renderPhase, postRender);

                CheckInterceptor postCheck = new CheckInterceptor(3, null, (byte) 0);
                inactive.intercept(postRender, postCheck);
                return unit;
            }
            case 11: {
                StartupTimer timer = (StartupTimer) first;
                AppEnvironment environment = (AppEnvironment) second;
                ((AppPipeline) input).getClass();
                int[] clockTable = ClockInit.table;
                long currentTime = System.currentTimeMillis();
                long startTime = timer.startTime;
                // Elapsed time is in seconds with a fraction. For example, 1500 ms after startTime
                // logs 1.5.
                double deltaSeconds = (currentTime - startTime) / 1000.0;
                boolean justStarted = timer.firstStart;
                LeveledLogger eventLogger = environment.log;
                // The first run logs a start message and clears firstStart. Every later run logs
                // an auto-reload message, and for such timers the tag 10 branch resets startTime.
                if (justStarted) {
                    StringBuilder msg = new StringBuilder("Application started in ").append(deltaSeconds).append(" seconds.");
                    String msgStr = msg.toString();
                    eventLogger.info(msgStr);
                    timer.firstStart = false;
                } else {
                    StringBuilder msg = new StringBuilder("Application auto-reloaded in ").append(deltaSeconds).append(" seconds.");
                    String msgStr = msg.toString();
                    eventLogger.info(msgStr);
                }
                return unit;
            }
            case 12: {
                EditableText previous = (EditableText) first;
                ActionHandler handler = (ActionHandler) second;
                EditableText checkValue = (EditableText) input;
                // The handler runs only when areEqual reports the new text differs from the
                // previous one.
                boolean areSame = ArgumentChecker.areEqual(previous, checkValue);
                if (!areSame) {
                    Object invokeResult2 = handler.invoke(checkValue);
                }
                return unit;
            }
            case 13: {
                Bounds bounds = (Bounds) first;
                OffsetHolder offsetHolder = (OffsetHolder) second;
                MeasureScope measure = (MeasureScope) input;
                MeasureScope.placeAtOffset(measure, bounds, offsetHolder.offset);
                return unit;
            }
            case 14: {
                ShapePath path = (ShapePath) first;
                FillStyle style = (FillStyle) second;
                DrawScopeWrapper draw = (DrawScopeWrapper) input;
                // Content is drawn first, so the path lands on top of it.
                draw.drawContent();
                DrawContextHelper.drawPathDefault(draw, path, style, 0.0F, null, 60);
                return unit;
            }
            case 15: {
                PathHolder pathHolder = (PathHolder) first;
                FillStyle style = (FillStyle) second;
                DrawScopeWrapper draw = (DrawScopeWrapper) input;
                // Same as the previous branch, except the path is read from the holder at call
                // time.
                draw.drawContent();
                DrawContextHelper.drawPathDefault(draw, pathHolder.path, style, 0.0F, null, 60);
                return unit;
            }
            case 16: {
                ChannelOwner owner = (ChannelOwner) first;
                CompletionListener listener = (CompletionListener) second;
                Throwable e2 = (Throwable) input;
                // The listener is removed from the queue on every completion; the throwable is not
                // read.
                owner.queue.remove(listener);
                return unit;
            }
            case 17: {
                SelectionState side0 = (SelectionState) first;
                ActionHandler handler = (ActionHandler) second;
                SelectionState check2 = (SelectionState) input;
                check2.getClass();
                // Identity, not equals, decides here. Only a different instance is wrapped in a
                // ValueLambda with tag 18 and passed to the handler.
                boolean sameSide = (check2 == side0);
                if (!sameSide) {
                    ValueLambda valueLambda = new ValueLambda(check2, (byte) 18);
                    Object invokeResult3 = handler.invoke(valueLambda);
                }
                return unit;
            }
            case 18: {
                HighlightState state = (HighlightState) first;
                Fill fill = (Fill) second;
                DrawScopeWrapper draw = (DrawScopeWrapper) input;
                draw.drawContent();
                Object activeValue = state.active.getValue();
                // The rectangle is drawn over the content when active or selected is true; with
                // both false, only the content is drawn.
                if (!((Boolean) activeValue)) {
                    Object selectedValue = state.selected.getValue();
                    if (!((Boolean) selectedValue)) {
                        return unit;
                    }
                }
                DrawContextHelper.drawRectDefault(draw, fill, 0L, 0L, 0.0F, null, 126);
                return unit;
            }
            case 19: {
                TaggedLambda filter = (TaggedLambda) first;
                Selection selection = (Selection) second;
                Candidate candidate = (Candidate) input;
                Boolean accepted = (Boolean) filter.invoke(candidate);
                boolean isAccepted = accepted.booleanValue();
                // Returns selection when the filter accepts the candidate, and null otherwise.
                if (isAccepted) {
                    result = selection;
                }
                if (!isAccepted) {
                    result = null;
                }
                return result;
            }
            case 20: {
                DestinationRegistry registry = (DestinationRegistry) first;
                LinkedHashMap map = (LinkedHashMap) second;
                LinkedHashMap graph = registry.destinationsByClass;
                Class c = input.getClass();
                ClassDescriptor he = ReflectionUtil.factory.getOrCreateKotlinClass(c);
                // Class destinations are keyed by the input's Kotlin class, and key destinations
                // by the input object itself. Each lookup yields null unless the stored entry has
                // the expected type.
                Object graphItem = graph.get(he);
                ClassDestination classDestination = null;
                if (graphItem instanceof ClassDestination) {
                    classDestination = (ClassDestination) graphItem;
                }
                Object keyItem = registry.destinationsByKey.get(input);
                KeyDestination keyDestination = null;
                if (keyItem instanceof KeyDestination) {
                    keyDestination = (KeyDestination) keyItem;
                }
                Object mapItem = map.get(input);
                // Arguments are computed once per input and kept in map. They come from the class
                // destination's factory first, else from the key destination's defaults, else an
                // empty map.
                if (mapItem == null) {
                    if (classDestination != null) {
                        Object functionResult = classDestination.argumentsFactory.invoke(input);
                        mapItem = (Map) functionResult;
                    } else if (keyDestination != null) {
                        Object innerContent = keyDestination.defaults.value;
                        mapItem = (Map) innerContent;
                    } else {
                        mapItem = EmptyMap.INSTANCE;
                    }
                    map.put(input, mapItem);
                }
                Map paramMap = (Map) mapItem;
                // For the entry itself a key destination takes precedence and supplies its route
                // as the name. A class destination's name joins the input, a colon and its class
                // descriptor.
                if (keyDestination != null) {
                    String methodName = keyDestination.route;
                    ComposableLambda content = keyDestination.content;
                    result = new ScreenEntry(input, methodName, paramMap, content);
                } else if (classDestination != null) {
                    Class c2 = input.getClass();
                    ClassDescriptor key = ReflectionUtil.factory.getOrCreateKotlinClass(c2);
                    StringBuilder nameBuilder = new StringBuilder();
                    nameBuilder.append(input);
                    nameBuilder.append(":");
                    nameBuilder.append(key);
                    String keyStr = nameBuilder.toString();
                    ComposableLambda composable = classDestination.content;
                    result = new ScreenEntry(input, keyStr, paramMap, composable);
                } else {
                    // With no destination of either kind, the input is reported and null is
                    // returned; the empty argument map stays stored for that input.
                    String errorMsg = "Unknown screen ";
                    ErrorLogger.report(input, errorMsg);
                }
                return result;
            }
            case 21: {
                Context context = (Context) first;
                ExtensionsKt$startListening$broadcastReceiver$1 receiver = (ExtensionsKt$startListening$broadcastReceiver$1) second;
                Throwable e3 = (Throwable) input;
                AppLog.debug(ExtensionsKt.getLog(context, "invokeOnCompletion", "unregisterBroadcastReceiver"));
                try {
                    // Any throwable from unregistering is swallowed, so the branch returns Unit
                    // even when the receiver is no longer registered.
                    context.unregisterReceiver(receiver);
                } catch (Throwable thrown) {
                    // ignored
                }
                return unit;
            }
            case 22: {
                Operator op = (Operator) first;
                PendingTask task = (PendingTask) second;
                Throwable e4 = (Throwable) input;
                op.cancel(task);
                return unit;
            }
            case 23: {
                GridLayoutInfo layoutInfo = (GridLayoutInfo) first;
                CellSource source = (CellSource) second;
                MeasureScope measure = (MeasureScope) input;
                int[] colWidths = layoutInfo.columnWidths;
                int hGap = layoutInfo.horizontalGap;
                int rowCount = colWidths.length;
                // Each offset is the sum of all earlier widths plus one gap per earlier entry. For
                // example, widths 10, 20, 30 with gap 4 give offsets 0, 14, 38.
                int[] xOffsets = new int[rowCount];
                int xAcc = 0;
                int i = 0;
                while (true) {
                    if (i >= rowCount) {
                        break;
                    }
                    int currentWidth = colWidths[i];
                    xOffsets[i] = xAcc;
                    xAcc = xAcc + currentWidth + hGap;
                    i++;
                }

                int[] rowHeights = layoutInfo.rowHeights;
                int vGap = layoutInfo.verticalGap;
                int colCount = rowHeights.length;
                // Row offsets accumulate the same way from rowHeights and verticalGap.
                int[] yOffsets = new int[colCount];
                int yAcc = 0;
                i = 0;
                while (i < colCount) {
                    int currentHeight = rowHeights[i];
                    yOffsets[i] = yAcc;
                    yAcc = yAcc + currentHeight + vGap;
                    i++;
                }

                CellArray table = (CellArray) source.items;
                Object[] cells = table.content;
                int cellCount = table.size;
                i = 0;
                while (i < cellCount) {
                    Object cellObj = cells[i];
                    GridCell cell = (GridCell) cellObj;
                    Bounds bounds = cell.placeable;
                    // Cells without a placeable are skipped. The others are placed at their column
                    // and row offsets plus their own offsetX and offsetY, and column and row must
                    // index within the two offset arrays or the lookup throws.
                    if (bounds != null) {
                        int colIndex = cell.column;
                        int offsetX = xOffsets[colIndex];
                        int alignX = cell.offsetX;
                        int finalX = offsetX + alignX;

                        int rowIndex = cell.row;
                        int offsetY = yOffsets[rowIndex];
                        int alignY = cell.offsetY;
                        int finalY = offsetY + alignY;

                        MeasureScope.placeAbsolute(measure, bounds, finalX, finalY);
                    }
                    i++;
                }
                return unit;
            }
            case 24: {
                CallbackHost host = (CallbackHost) first;
                PendingRunnable runnable = (PendingRunnable) second;
                Throwable e5 = (Throwable) input;
                // The pending runnable is removed from the handler on every completion, whatever
                // throwable is passed.
                host.handler.removeCallbacks(runnable);
                return unit;
            }
            case 25: {
                CompletionJob job = (CompletionJob) first;
                FailureSink sink = (FailureSink) second;
                Throwable e6 = (Throwable) input;
                // A non-null throwable is passed to the sink first; the job is finished in both
                // cases.
                if (e6 != null) {
                    sink.fail(e6);
                }
                job.finish();
                return unit;
            }
            case 26: {
                ToggleState toggleState = (ToggleState) first;
                ActionHandler handler = (ActionHandler) second;
                ToggleState v = (ToggleState) input;
                v.getClass();
                boolean equalSide = (v == toggleState);
                // Only a different ToggleState instance is wrapped in a KeyedLambda with tag 10
                // and handed to the handler.
                if (!equalSide) {
                    KeyedLambda keyedLambda = new KeyedLambda(v, (byte) 10);
                    Object invokeResult5 = handler.invoke(keyedLambda);
                }
                return unit;
            }
            case 27: {
                ActionHandler handler = (ActionHandler) first;
                LazyValue lazyResolver = (LazyValue) second;
                ThemeConfig theme = (ThemeConfig) input;
                // The handler maps the current palette to a new one, which is copied into the
                // theme.
                Object latest = handler.invoke(theme.palette);
                ThemeConfig updated = ThemeConfig.copy(theme, (Palette) latest, null, null, null, null, 30);
                List defaults = PaletteDefaults.entries;
                ThemeResolver resolver = (ThemeResolver) lazyResolver.getValue();
                Object resolved = resolver.resolve(theme, updated);
                // The update is kept only when the resolver returns something equal to it;
                // otherwise the original theme comes back unchanged.
                boolean resolvedIsEqual = resolved.equals(updated);
                if (!resolvedIsEqual) {
                    updated = theme;
                }
                return updated;
            }
            case 28: {
                VisibilityTracker tracker = (VisibilityTracker) first;
                VisibilityListener listener = (VisibilityListener) second;
                EffectScope effectScope = (EffectScope) input;
                // The listener is added and visible is set true on each call. The returned
                // SubscribeLambda with tag 1 captures the tracker and the listener.
                tracker.listeners.add(listener);
                tracker.visible.setValue(Boolean.TRUE);
                return new SubscribeLambda(tracker, listener, (byte) 1);
            }
            default: {
                DialogState dialogState = (DialogState) first;
                ActionHandler handler = (ActionHandler) second;
                DialogState check6 = (DialogState) input;
                check6.getClass();
                // Only a different DialogState instance is wrapped in a StateLambda with tag 1 and
                // handed to the handler.
                boolean sameSide = (check6 == dialogState);
                if (!sameSide) {
                    StateLambda stateLambda = new StateLambda(check6, (byte) 1);
                    Object invokeResult6 = handler.invoke(stateLambda);
                }
                return unit;
            }
        }
    }
}
