/*
 * Bundles many unrelated two-argument callbacks in one class, chosen by the kind byte given at
 * construction. Each kind casts the captured target to its own type. Many kinds are composable
 * bodies that either run content or skip the group based on the flags. Others compute bottom-sheet
 * anchors, fold modifiers, register observers, test content types, install server plugins, check
 * list items for saving, or visit a tracker's set under a lock. Kinds 3 and 15 forward to other
 * callback classes, passing the same target and kind.
 */
package unnamed;

import android.graphics.RectF;

import info.garbetia.screenstream.ui.AppTab;
import info.garbetia.screenstream.ui.AppUpdateHostKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

public final class SwitchedFunction2 implements Callback2 {
    public final byte kind;
    public final Object target;

    public SwitchedFunction2(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The marker is not stored, so this constructor behaves like the two-argument one.
     */
    public SwitchedFunction2(Object target, int marker, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                UiComposer composer = (UiComposer) obj;
                int flags = ((Number) obj2).intValue();
                // The low flag bit, and whether the low two bits differ from 2, go to
                // shouldExecute. The later composable kinds use the same test.
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    ((ContentBlock) this.target).Content(0, composer);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 1: {
                ScopedNode node = (ScopedNode) this.target;
                float dx = ((Number) obj).floatValue();
                float dy = ((Number) obj2).floatValue();
                // Launches a DeltaTask on the node's coroutine scope with both deltas and returns
                // TRUE without waiting on it.
                Coroutines.launch(node.coroutineScope(), null, null, new DeltaTask(node, dx, dy, null), 3);
                return Boolean.TRUE;
            }
            case 2: {
                RectMatcher matcher = (RectMatcher) this.target;
                Bounds first = RectConversions.toBounds((RectF) obj);
                Bounds second = RectConversions.toBounds((RectF) obj2);
                // The matcher's own kind picks the rule. Kind 23 tests whether the two bounds
                // overlap, and any other kind tests whether the first rect's centre lies inside
                // the second.
                switch (matcher.kind) {
                    case 23:
                        return first.overlaps(second);
                    default:
                        return second.containsPoint(first.center());
                }
            }
            case 3:
                return new TabLabelContent(this.target, this.kind).invoke(obj, obj2);
            case 4: {
                ((Number) obj2).intValue();
                // The composer receives changedFlags(1) rather than the incoming flags, which are
                // only unboxed.
                AppUpdateHostKt.AppUpdateHost((UpdateHostState) this.target, (UiComposer) obj, ComposerUtils.changedFlags(1));
                return UnitValue.INSTANCE;
            }
            case 5: {
                SheetPosition selected = SheetPosition.Expanded;
                SheetAnchorsConfig config = (SheetAnchorsConfig) this.target;
                StateHolder state = config.state;
                // fullHeight is the constraint's max height. contentHeight is the low 32 bits of
                // the packed size, read as an int.
                float fullHeight = PackedConstraints.maxHeight(((PackedConstraints) obj2).value);
                float contentHeight = (int) (((PackedSize) obj).packed & 0xffffffffL);
                AnchorBuilder builder = new AnchorBuilder((byte) 23);
                // Hidden is always anchored at fullHeight.
                builder.put(fullHeight, SheetPosition.Hidden);
                Set allowed = config.allowedPositions;
                boolean fitToContent = config.fitToContent;
                // A partial anchor is added only when that position is allowed and either
                // fitToContent is set or the content exceeds half of fullHeight. For example, with
                // fullHeight 1000 and contentHeight 300, there is no partial anchor without
                // fitToContent; with it, the anchor is 1000 - min(500, 300) = 700.
                if (allowed.contains(SheetPosition.PartiallyExpanded) && (fitToContent || contentHeight > fullHeight / 2.0f)) {
                    float half = fullHeight / 2.0f;
                    builder.put(fullHeight - (fitToContent ? Math.min(half, contentHeight) : half), SheetPosition.PartiallyExpanded);
                }
                // Expanded is placed at fullHeight - contentHeight, floored at 0, and is omitted
                // for zero-height content. Content of 1200 in 1000 gives 0.
                if (contentHeight != 0.0f) {
                    builder.put(Math.max(0.0f, fullHeight - contentHeight), SheetPosition.Expanded);
                }
                // Only the first count slots of positions are filled. The array is therefore
                // trimmed to the key count, after checkRange compares it with the array length.
                ArrayList keys = (ArrayList) builder.keys;
                float[] positions = (float[]) builder.positions;
                int count = keys.size();
                positions.getClass();
                Checks.checkRange(count, positions.length);
                float[] trimmed = Arrays.copyOfRange(positions, 0, count);
                trimmed.getClass();
                AnchorMap anchors = new AnchorMap(keys, trimmed);
                // The new position comes from the current value's ordinal. Ordinal 0 selects
                // Hidden, and ordinal 1 keeps Expanded only if the new map has it. Ordinal 2 keeps
                // Expanded in the coincide case; otherwise it prefers PartiallyExpanded, then
                // Expanded, then Hidden.
                switch (((SheetPosition) ((ObservableValue) state.currentValue).getValue()).ordinal()) {
                    case 0:
                        selected = SheetPosition.Hidden;
                        break;
                    case 1:
                        if (!anchors.contains(SheetPosition.Expanded)) {
                            selected = SheetPosition.Hidden;
                        }
                        break;
                    case 2:
                        AnchorMap previous;
                        // Stays expanded only when the old partial and full anchors coincided and the new map still has a full anchor.
                        if (!fitToContent || !(previous = state.anchors()).contains(SheetPosition.PartiallyExpanded)
                                || !previous.contains(SheetPosition.Expanded)
                                || previous.positionOf(SheetPosition.PartiallyExpanded) != previous.positionOf(SheetPosition.Expanded)
                                || !anchors.contains(SheetPosition.Expanded)) {
                            if (anchors.contains(SheetPosition.PartiallyExpanded)) {
                                selected = SheetPosition.PartiallyExpanded;
                            } else if (!anchors.contains(SheetPosition.Expanded)) {
                                selected = SheetPosition.Hidden;
                            }
                        }
                        break;
                    default:
                        // Any other ordinal calls noBranch, and null is returned if that call
                        // returns.
                        Failures.noBranch();
                        return null;
                }
                // The result pairs the new anchor map with the chosen position.
                return new ObjectPair(anchors, selected);
            }
            case 6: {
                ((Number) obj2).intValue();
                ((SectionContent) this.target).Content(ComposerUtils.changedFlags(1), (UiComposer) obj);
                return UnitValue.INSTANCE;
            }
            case 7: {
                UiComposer composer = (UiComposer) this.target;
                UiModifier accumulated = (UiModifier) obj;
                UiModifier element = (ModifierElement) obj2;
                // A ComposedElement is replaced by the modifier its three-argument factory builds
                // from EmptyModifier and this composer, run through materializeModifier. Plain
                // elements are chained as they are.
                if (element instanceof ComposedElement) {
                    Callback3 modifierFactory = ((ComposedElement) element).factory;
                    Checks.checkArity(3, modifierFactory);
                    element = Util.materializeModifier(composer, (UiModifier) modifierFactory.invoke(EmptyModifier.INSTANCE, composer, 0));
                }
                return accumulated.then(element);
            }
            case 8: {
                ((Number) obj).intValue();
                ObserverRegistry registry = (ObserverRegistry) this.target;
                // The second argument is checked against all three types, so one object may be
                // recorded, registered and released.
                if (obj2 instanceof TrackedEntry) {
                    TrackedEntry entry = (TrackedEntry) obj2;
                    ObjectSet observers = registry.observers;
                    // The observer set is created on the first tracked entry and stored on the
                    // registry for later calls.
                    if (observers == null) {
                        observers = EmptySets.EMPTY;
                        observers = new ObjectSet();
                        registry.observers = observers;
                    }
                    observers.addItem(entry);
                    registry.pending.record(entry);
                }
                if (obj2 instanceof ComposeNode) {
                    registry.register((ComposeNode) obj2);
                }
                if (obj2 instanceof Releasable) {
                    ((Releasable) obj2).release();
                }
                return UnitValue.INSTANCE;
            }
            case 9: {
                ContentType[] accepted = (ContentType[]) this.target;
                ServerCall call = (ServerCall) obj;
                OutgoingContent content = (OutgoingContent) obj2;
                ContentType contentType = content.contentType();
                // Content without its own type falls back to the request's Content-Type header. A
                // missing header, or a parse that yields null, gives true.
                if (contentType == null) {
                    String header = call.request().headers().get("Content-Type");
                    ContentType parsed = null;
                    if (header != null) {
                        ContentType defaultType = ContentType.DEFAULT_TYPE;
                        parsed = CommonUtils.parseContentType(header);
                    }
                    if (parsed == null) {
                        return true;
                    }
                    contentType = parsed;
                }
                // Returns false as soon as the type matches an accepted type and true when none
                // match. An empty accepted array therefore gives true.
                for (ContentType candidate : accepted) {
                    if (contentType.matches(candidate)) {
                        return false;
                    }
                }
                return true;
            }
            case 10: {
                ((Number) obj2).intValue();
                ScreenContent.Render((ScreenModel) this.target, (UiComposer) obj, ComposerUtils.changedFlags(1));
                return UnitValue.INSTANCE;
            }
            case 11: {
                ((Number) obj2).intValue();
                UiComposer composer = (UiComposer) obj;
                // The target's text is read inside its own group and returned as the result
                // instead of Unit.
                composer.startGroup(666084174);
                String text = ((TextHolder) this.target).text;
                composer.endGroup(false);
                return text;
            }
            case 12: {
                int flags = ((Number) obj2).intValue();
                UiComposer composer = (UiComposer) obj;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    StateHolder holder = (StateHolder) this.target;
                    ComposableBlock block = (ComposableBlock) holder.content;
                    // Null and present content open groups with different keys. Only present
                    // content is invoked with the holder's payload.
                    if (block == null) {
                        composer.startGroup(1117801240);
                    } else {
                        composer.startGroup(590247433);
                        block.invoke((SlotScope) holder.payload, composer, Integer.valueOf(0));
                    }
                    composer.endGroup(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 13: {
                int flags = ((Number) obj2).intValue();
                UiComposer composer = (UiComposer) obj;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    PermissionRequest request = (PermissionRequest) this.target;
                    PermissionStatus status = request.status;
                    composer.startGroup(-1569812260);
                    composer.endGroup(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 14: {
                ((Number) obj2).intValue();
                ((CardContent) this.target).Content(ComposerUtils.changedFlags(1), (UiComposer) obj);
                return UnitValue.INSTANCE;
            }
            case 15:
                return new GrayscaleIndicator(this.target, this.kind).invoke(obj, obj2);
            case 16: {
                ((Number) obj2).intValue();
                ((RowContent) this.target).Content(ComposerUtils.changedFlags(1), (UiComposer) obj);
                return UnitValue.INSTANCE;
            }
            case 17: {
                int flags = ((Number) obj2).intValue();
                UiComposer composer = (UiComposer) obj;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    UiComponents.Icon(StringResources.stringResource(((LabeledItem) this.target).labelRes, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((TypeStyles) composer.consume(TypeStyleLocals.current)).body.style, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 18: {
                ServerApp frame = (ServerApp) obj;
                HostConfig host = (HostConfig) obj2;
                frame.getClass();
                host.getClass();
                EventCollector collector = ((ServerModule) this.target).collector;
                collector.getClass();
                // Two plugins are installed first, each with its own ConfigBlock. Then a
                // CALL-phase interceptor is added that shares the collector and host.
                Plugins.install(frame, PrimaryPlugin.plugin, new ConfigBlock((byte) 8));
                Plugins.install(frame, SecondaryPlugin.plugin, new ConfigBlock((byte) 9));
                frame.intercept(CallPhases.CALL, new CallInterceptor(collector, host, null));
                PluginConfigurer block = new PluginConfigurer(collector, host, (byte) 14);
                PluginAttributes attributes = PluginRegistry.attributes;
                PluginKey key = ServerPlugin.KEY;
                // An existing ServerPlugin is reconfigured by running the block on it; otherwise
                // it is installed with that block. Either instance then feeds the send
                // interceptor.
                ServerPlugin parent = (ServerPlugin) Plugins.pluginOrNull(frame, key);
                if (parent != null) {
                    block.invoke(parent);
                } else {
                    parent = (ServerPlugin) Plugins.install(frame, key, block);
                }
                frame.sendPipeline.intercept(SendPhases.SEND, new SendInterceptor(parent, null));
                return UnitValue.INSTANCE;
            }
            case 19: {
                int flags = ((Number) obj2).intValue();
                UiComposer composer = (UiComposer) obj;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    ColorPreview.Swatch(((ColorValue) ((SettingsModel) this.target).colorState.getValue()).value, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 20: {
                SaveScope listSaver = (SaveScope) obj;
                // The target saver builds the list. When the scope has a registry, each non-null
                // item must pass canBeSaved; a failing item at index 2 throws with "item at index
                // 2 can't be saved: ".
                List list = (List) ((Callback2) this.target).invoke(listSaver, obj2);
                int size = list.size();
                for (int index = 0; index < size; index++) {
                    Object item = list.get(index);
                    if (item != null) {
                        SaveRegistry registry = listSaver.registry;
                        if (registry != null && !registry.canBeSaved(item)) {
                            throw new IllegalArgumentException(("item at index " + index + " can't be saved: " + item).toString());
                        }
                    }
                }
                // An empty list saves as null, and a non-empty one as a new ArrayList holding the
                // same items.
                return !list.isEmpty() ? new ArrayList<>(list) : null;
            }
            case 21: {
                InputChange change = (InputChange) obj;
                ((OffsetTarget) this.target).update(((PackedOffset) obj2).value);
                return UnitValue.INSTANCE;
            }
            case 22: {
                int flags = ((Number) obj2).intValue();
                UiComposer composer = (UiComposer) obj;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    StringResources.Show((DisplayItem) this.target, null, null, composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 23: {
                ((Number) obj2).intValue();
                LayoutContent.Render((LayoutModel) this.target, (UiComposer) obj, ComposerUtils.changedFlags(1));
                return UnitValue.INSTANCE;
            }
            case 24: {
                ((Number) obj2).intValue();
                ((ItemContent) this.target).Content(ComposerUtils.changedFlags(1), (UiComposer) obj);
                return UnitValue.INSTANCE;
            }
            case 25: {
                int flags = ((Number) obj2).intValue();
                UiComposer composer = (UiComposer) obj;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    // Inserts the target movable content under the composer's current parent.
                    composer.insertContent((MovableContent) this.target, composer.currentParent(), null, false);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 26: {
                RetainTracker tracker = (RetainTracker) this.target;
                Set eventsToAdd = (Set) obj;
                ChangeSource hint = (ChangeSource) obj2;
                ValueRef addedRetainEvent = new ValueRef();
                // The set walk and the resumes below both run while holding the tracker's lock.
                synchronized (tracker.lock) {
                    HashedSet entries = tracker.entries;
                    SetVisitor visitor = new SetVisitor(eventsToAdd, tracker, addedRetainEvent, (byte) 18);
                    Checks.checkArity(1, visitor);
                    Object[] elements = entries.elements;
                    long[] metadata = entries.metadata;
                    // Metadata is read one long at a time, each covering eight slots as bytes from
                    // the low end. With fewer than two words, nothing is visited.
                    int lastGroup = metadata.length - 2;
                    // Walks the metadata words in groups of eight slots and visits every occupied slot.
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long word = metadata[group];
                            if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                // Groups before lastGroup hold 8 slots and lastGroup holds 7. For
                                // group = lastGroup, ~0 >>> 31 is 1, and the walk stops after that
                                // short group.
                                int slots = 8 - (~(group - lastGroup) >>> 31);
                                for (int slot = 0; slot < slots; slot++) {
                                    // A metadata byte below 128 marks a filled slot, whose element
                                    // sits at index group * 8 + slot.
                                    if ((0xffL & word) < 128L) {
                                        visitor.invoke(elements[(group << 3) + slot]);
                                    }
                                    word >>= 8;
                                }
                                if (slots != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                    // The visitor may fill addedRetainEvent with a list, and each entry in it is
                    // resumed with Unit.
                    List added = (List) addedRetainEvent.value;
                    if (added != null) {
                        int size = added.size();
                        for (int index = 0; index < size; index++) {
                            ((Resumable) added.get(index)).resumeWith(UnitValue.INSTANCE);
                        }
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 27: {
                int flags = ((Number) obj2).intValue();
                UiComposer composer = (UiComposer) obj;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    ((ContentHolder) this.target).content().invoke(composer, Integer.valueOf(0));
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 28: {
                int flags = ((Number) obj2).intValue();
                UiComposer composer = (UiComposer) obj;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    RippleSpec indicationRipple = RippleDefaults.rippleSpec(6, composer);
                    // rippleSpec(6) is requested twice: one result tags the modifier for the
                    // indication, and the other configures the ripple.
                    IndicationProvider.Provide(IndicationValues.of(AppUtils.withIndication(TagModifiers.tagged(EmptyModifier.INSTANCE, "indicatorRipple"), RippleDefaults.rippleSpec(6, composer)), (IndicatorSource) this.target, Ripples.ripple(false, 0L, indicationRipple, 247)), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // Any kind not listed above renders the target as PaneContent with changedFlags(1).
            default: {
                ((Number) obj2).intValue();
                ((PaneContent) this.target).Content(ComposerUtils.changedFlags(1), (UiComposer) obj);
                return UnitValue.INSTANCE;
            }
        }
    }
}
