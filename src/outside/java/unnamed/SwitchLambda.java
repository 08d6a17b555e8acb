/*
 * Bundles twenty-nine small callbacks behind one UnaryFunction. Each instance carries a kind tag
 * and up to three captured objects, and invoke casts those captures and its argument to the types
 * that kind's branch expects, then runs that branch. The branches do not depend on each other and
 * share only the local defaults set at the top of invoke, such as the null result and the unit
 * sign. Kinds 0 to 28 cover layout placement, scroll and drag handling, text highlight drawing,
 * menu building, lifecycle and effect registration, frame rendering, port text filtering, slider
 * snapping and semantics, and any other tag runs the span-style mapping in the default branch.
 * Every Throwable raised inside a branch is rethrown unchanged through sneakyThrow.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;

import info.garbetia.screenstream.common.ExtensionsKt;
import info.garbetia.screenstream.rtsp.internal.ExtensionsKt$startListening$networkCallback$1;

import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * The captures are only ever read through casts in invoke, so the objects given to a constructor
 * must have the types the branch for that kind casts to, or invoke fails with ClassCastException.
 */
public final class SwitchLambda implements UnaryFunction {
   /**
    * Selects the branch in invoke; values 0 to 28 each have their own case and every other value
    * falls to the default branch.
    */
   public final byte kind;
   /**
    * The meaning of first, second and third depends on kind; kind 21 uses second as a registry key
    * and kind 22 emits third as the value itself.
    */
   public final Object first;
   public final Object second;
   public final Object third;

   /**
    * Builds the kind-5 scroll callback; only node, job and scope are stored, the state argument is
    * not kept.
    */
   public SwitchLambda(ContentScrollNode node, UpdateState state, JobHandle job, ScrollScopeImpl scope) {
      kind = 5;
      this.first = node;
      this.second = job;
      this.third = scope;
   }

   @Override
   public final Object invoke(Object arg) {
      // Anything thrown by a branch, checked or unchecked, is caught below and rethrown as the
      // same object, so callers see the original exception.
      try {
         byte kind = this.kind;
         // sign starts at 1; kind 5 flips it to -1 for a non-reversed node, and kind 10 uses it as
         // the direction factor when no mirroring applies.
         float sign = 1.0F;
         float zero = 0.0F;
         // color, target and result stay null unless a branch assigns them; branches that return
         // result without assigning it return null.
         ColorValue color = null;
         DropTarget target = null;
         Object result = null;
         // flag stays true unless kind 26 finds the value unchanged, and kind 9 uses it as its
         // true outcome; index counts from 0 in kinds 24 and 28 and holds the 0 or 1 outcome in
         // kind 13.
         boolean flag = true;
         int index = 0;
         switch (kind) {
         case 0: {
            OffsetNode node = (OffsetNode) this.first;
            PositionSource source = (PositionSource) this.second;
            PlaceableNode placeable = (PlaceableNode) this.third;
            PlacingScope scope = (PlacingScope) arg;
            // Placement happens only when the scope has coordinates; otherwise nothing is placed
            // and unit is returned.
            if (scope.coordinates() != null) {
               UnaryFunction offset = node.offset;
               long position = source.position();
               // The offset function receives the source position wrapped as an IntOffsetValue;
               // its packed result is added to the rounded position of the scope's coordinates
               // measured relative to the anchor coordinates.
               long packed = ((IntOffsetValue) offset.invoke(new IntOffsetValue(position))).packed;
               LayoutCoords anchorCoords = node.coordinatesSource.coordinatesIn(scope);
               LayoutCoords coords = scope.coordinates();
               PlacingScope.place(scope, placeable,
                     IntOffsetValue.plus(packed, OffsetMath.round(anchorCoords.localPositionOf(coords, 0L))));
            }
            return UnitValue.VALUE;
         }
         case 1: {
            Scope scope = (Scope) this.first;
            MutableValue state = (MutableValue) this.second;
            Controller controller = (Controller) this.third;
            Trigger trigger = (Trigger) arg;
            // Wraps the trigger, state and controller in a SuspendStep and passes it to
            // Launcher.launch together with the captured scope.
            Launcher.launch(scope, null, null, new SuspendStep(trigger, state, controller, null, (byte) 8), 3);
            return UnitValue.VALUE;
         }
         case 2: {
            String label = (String) this.first;
            Scope scope = (Scope) this.second;
            Controller controller = (Controller) this.third;
            SemanticsReceiver receiver = (SemanticsReceiver) arg;
            // The action lambda captures scope and controller, and the label and action are stored
            // together as one LabeledAction under ActionKeys.action.
            PairLambda action = new PairLambda(scope, controller, (byte) 8);
            PropertyRef[] properties = Semantics.properties;
            receiver.set(ActionKeys.action, new LabeledAction(label, action));
            return UnitValue.VALUE;
         }
         case 3: {
            ChannelGuard guard = (ChannelGuard) this.first;
            IntBox written = (IntBox) this.second;
            WritableByteChannel channel = (WritableByteChannel) this.third;
            ByteBuffer buffer = (ByteBuffer) arg;
            // Without a guard the write loop runs directly; with one, enter and exit bracket the
            // loop and the finally block calls exit even when write throws.
            if (guard == null) {
               do {
                  // Writes repeat until the buffer is drained or a write returns 0 or less, so a
                  // channel that accepts nothing stops the loop instead of spinning; written keeps
                  // the count of the last write. Example: 100 bytes written as 60 then 40 ends
                  // with nothing remaining and written at 40.
                  written.value = channel.write(buffer);
               } while (buffer.hasRemaining() && written.value > 0);
            } else {
               guard.enter();
               try {
                  do {
                     written.value = channel.write(buffer);
                  } while (buffer.hasRemaining() && written.value > 0);
               } finally {
                  guard.exit();
               }
            }
            return UnitValue.VALUE;
         }
         case 4: {
            CompressionConfig config = (CompressionConfig) this.first;
            ArrayList encoders = (ArrayList) this.second;
            RequestCall call = (RequestCall) this.third;
            OutgoingBody body = (OutgoingBody) arg;
            TraceLogger logger = CompressionLog.LOGGER;
            // The first precondition that returns false stops the loop, logs a trace and returns
            // null, leaving the body uncompressed; if all return true, or the list is empty, the
            // labeled block exits and encoder selection runs.
            List preconditions = config.preconditions;
            preconditionCheck: {
               if (!preconditions.isEmpty()) {
                  Iterator iterator = preconditions.iterator();
                  do {
                     if (!iterator.hasNext()) {
                        break preconditionCheck;
                     }
                  } while ((Boolean) ((BinaryFunction) iterator.next()).invoke(call, body));
                  if (LogUtil.isTraceEnabled(logger)) {
                     logger.trace("Skip compression for " + RequestFormat.toLogString(call.request())
                           + " because preconditions doesn't meet.");
                  }
                  return result;
               }
            }
            // A body that already carries a Content-Encoding header is left alone: the trace at
            // the end is logged and null is returned.
            if (body.headers().get("Content-Encoding") == null) {
               Iterator iterator = encoders.iterator();
               Object candidate;
               // Picks the first encoder whose condition list is empty or whose conditions all
               // return true for this call and body; one false condition moves on to the next
               // encoder. Example: A with a failing condition and B with none gives B. If no
               // encoder qualifies, candidate ends null.
               encoderSearch: while (true) {
                  if (!iterator.hasNext()) {
                     candidate = null;
                     break;
                  }
                  candidate = iterator.next();
                  List conditions = ((EncoderEntry) candidate).conditions;
                  if (conditions.isEmpty()) {
                     break;
                  }
                  Iterator conditionIterator = conditions.iterator();
                  while (conditionIterator.hasNext()) {
                     if (!(Boolean) ((BinaryFunction) conditionIterator.next()).invoke(call, body)) {
                        continue encoderSearch;
                     }
                  }
                  break;
               }
               EncoderEntry entry = (EncoderEntry) candidate;
               if (entry == null) {
                  if (LogUtil.isTraceEnabled(logger)) {
                     logger.trace("Skip compression for " + RequestFormat.toLogString(call.request())
                           + " because no suitable encoder found.");
                  }
                  return result;
               }
               ContentEncoder encoder = entry.encoder;
               if (LogUtil.isTraceEnabled(logger)) {
                  logger.trace("Encoding body for " + RequestFormat.toLogString(call.request()) + " using "
                        + encoder.getName() + ".");
               }
               // Wrapping depends on the body type: read-channel and write-channel bodies become a
               // CompressedBody with a BodySource tagged 0 or 1, and a byte body becomes a
               // ByteBody built from the original and the encoder.
               if (body instanceof ReadChannelBody) {
                  return new CompressedBody(body, new BodySource(body, (byte) 0), encoder);
               }
               if (body instanceof ByteBody) {
                  return new ByteBody((ByteBody) body, encoder);
               }
               if (body instanceof WriteChannelBody) {
                  return new CompressedBody(body, new BodySource(body, (byte) 1), encoder);
               }
               // Empty and upgrade bodies reach the null return and stay unencoded; any other body
               // type is passed to Branches.noMatch first.
               if (!(body instanceof EmptyBody) && !(body instanceof UpgradeBody)) {
                  Branches.noMatch();
               }
               return result;
            }
            if (LogUtil.isTraceEnabled(logger)) {
               logger.trace("Skip compression for " + RequestFormat.toLogString(call.request())
                     + " because content is already encoded.");
            }
            return result;
         }
         case 5: {
            ContentScrollNode node = (ContentScrollNode) this.first;
            JobHandle job = (JobHandle) this.second;
            ScrollScopeImpl scrollScope = (ScrollScopeImpl) this.third;
            float delta = (Float) arg;
            // sign is 1 for a reversed node and -1 otherwise; the delta is multiplied by it before
            // dispatch and the consumed amount by it again afterwards, so both are compared in the
            // caller's direction.
            if (!node.reverseDirection) {
               sign = -1.0F;
            }
            float signedDelta = sign * delta;
            ScrollLogic logic = node.scrollLogic;
            // The signed delta is turned into an offset through the node's logic and reversed if
            // needed before dispatch; the consumed offset that comes back takes the same reversal
            // and is converted back to a float.
            long offset = logic.reverseIfNeeded(logic.toOffset(signedDelta));
            ScrollLogic scopeLogic = scrollScope.logic;
            float consumed = logic.toFloat(logic.reverseIfNeeded(
                  scopeLogic.dispatchScroll(scopeLogic.scrollScope, offset, 1))) * sign;
            // When the consumed magnitude is smaller than the requested one, the animation job is
            // cancelled with a message holding both numbers. Example: delta 10 with 6 consumed
            // cancels, while 10 consumed lets the job continue.
            if (Math.abs(consumed) < Math.abs(delta)) {
               job.cancel(Cancellation.create("Scroll animation cancelled because scroll was not consumed ("
                     + consumed + " < " + delta + ")", null));
            }
            return UnitValue.VALUE;
         }
         case 6: {
            TextFieldState state = (TextFieldState) this.first;
            TextValue value = (TextValue) this.second;
            OffsetMapping mapping = (OffsetMapping) this.third;
            DrawContextScope drawScope = (DrawContextScope) arg;
            // Nothing is drawn, neither highlight nor text, until a layout result exists.
            LayoutResult layoutResult = state.layoutResult();
            if (layoutResult != null) {
               DrawCanvas canvas = drawScope.drawContext().canvas();
               long primary = ((TextSpan) state.primaryRange.getValue()).packed;
               long secondary = ((TextSpan) state.secondaryRange.getValue()).packed;
               TextLayout layout = layoutResult.layout;
               PaintHolder paint = state.highlightPaint;
               long highlightColor = state.highlightColor;
               // At most one highlight is drawn per pass, chosen in order: a non-collapsed primary
               // range, else a non-collapsed secondary range, else a non-collapsed selection. The
               // bounds of each range are mapped through the offset mapping, and a range whose
               // mapped start and end are equal draws no path.
               if (!TextSpan.isCollapsed(primary)) {
                  paint.setColor(highlightColor);
                  int start = mapping.originalToTransformed(TextSpan.min(primary));
                  int end = mapping.originalToTransformed(TextSpan.max(primary));
                  if (start != end) {
                     canvas.drawPath(layout.pathForRange(start, end), paint);
                  }
               } else if (!TextSpan.isCollapsed(secondary)) {
                  // The secondary highlight uses the text style color at a fifth of its alpha, or
                  // ColorValue.UNSPECIFIED when the style has no color. Example: an opaque style
                  // color gives a highlight alpha of 0.2.
                  long styleColor = layout.input.style.color();
                  ColorValue wrapped = new ColorValue(styleColor);
                  // 16L is the packed value of an unspecified color
                  if (styleColor != 16L) {
                     color = wrapped;
                     result = color;
                  }
                  long baseColor;
                  if (result != null) {
                     baseColor = color.packed;
                  } else {
                     baseColor = ColorValue.UNSPECIFIED;
                  }
                  paint.setColor(ColorValue.withAlpha(ColorValue.alpha(baseColor) * 0.2F, baseColor));
                  int start = mapping.originalToTransformed(TextSpan.min(secondary));
                  int end = mapping.originalToTransformed(TextSpan.max(secondary));
                  if (start != end) {
                     canvas.drawPath(layout.pathForRange(start, end), paint);
                  }
               } else if (!TextSpan.isCollapsed(value.selection)) {
                  paint.setColor(highlightColor);
                  long selection = value.selection;
                  int start = mapping.originalToTransformed(TextSpan.min(selection));
                  int end = mapping.originalToTransformed(TextSpan.max(selection));
                  if (start != end) {
                     canvas.drawPath(layout.pathForRange(start, end), paint);
                  }
               }
               // The text is painted after the highlight path, so the glyphs sit on top of it.
               TextPainter.paint(canvas, layout);
            }
            return UnitValue.VALUE;
         }
         case 7: {
            FloatBox previous = (FloatBox) this.first;
            ScrollBy scroller = (ScrollBy) this.second;
            FloatBox velocity = (FloatBox) this.third;
            AnimationScope scope = (AnimationScope) arg;
            // The animation reports absolute values, so the step is the difference from the
            // previous frame's value, and previous is then moved forward for the next frame.
            float delta = ((Number) scope.valueState.getValue()).floatValue() - previous.value;
            float consumed = scroller.scrollBy(delta);
            previous.value = ((Number) scope.valueState.getValue()).floatValue();
            // velocity holds the latest velocity, converted out of the animation's vector form.
            velocity.value = ((Number) scope.typeConverter.convertFromVector().invoke(scope.velocityVector)).floatValue();
            // The animation is cancelled when more than 0.5 of the step goes unconsumed. Example:
            // previous 10 and new value 30 give delta 20; 19.2 consumed leaves 0.8 and cancels,
            // 19.6 consumed leaves 0.4 and continues.
            if (Math.abs(delta - consumed) > 0.5F) {
               scope.cancelAnimation();
            }
            return UnitValue.VALUE;
         }
         case 8: {
            MenuSpec spec = (MenuSpec) this.first;
            Context context = (Context) this.second;
            MenuSession session = (MenuSession) this.third;
            MenuBuilder builder = (MenuBuilder) arg;
            List components = spec.components;
            int size = components.size();
            // Components are added in list order: items get a label, an optional icon and a click
            // lambda bound to the session, classifier items are added only on API 28 and above,
            // separators append the shared separator entry, and any other component type is
            // ignored.
            for (int position = 0; position < size; position++) {
               MenuComponent component = (MenuComponent) components.get(position);
               if (component instanceof MenuItem) {
                  MenuItem item = (MenuItem) component;
                  SingleLambda label = new SingleLambda(item, (byte) 11);
                  ComposableBlock icon;
                  // An iconId of 0 means the item is added with no icon block.
                  if (item.iconId == 0) {
                     icon = null;
                  } else {
                     IconContent content = new IconContent(item, (byte) 0);
                     icon = new ComposableBlock(-1930700965, true, content);
                  }
                  MenuBuilder.addItem(builder, label, icon, new PairLambda(item, session, (byte) 14), 6);
               } else if (component instanceof ClassifierItem) {
                  if (Build.VERSION.SDK_INT >= 28) {
                     TextClassifierItems.add(builder, context, (ClassifierItem) component);
                  }
               } else if (component instanceof MenuSeparator) {
                  builder.entries.add(MenuEntries.SEPARATOR);
               }
            }
            return UnitValue.VALUE;
         }
         case 9: {
            DragStartEvent event = (DragStartEvent) this.first;
            DragDropNode root = (DragDropNode) this.second;
            BooleanBox handled = (BooleanBox) this.third;
            DragDropNode node = (DragDropNode) arg;
            TraversalAction action;
            // Detached nodes are skipped along with their subtree; attached nodes let traversal
            // continue whether they accept or not.
            if (!node.isAttached) {
               action = TraversalAction.SkipSubtreeAndContinueTraversal;
            } else {
               // thisTarget must be null when a session starts; a leftover target is reported
               // through Checks.fail.
               if (node.thisTarget != null) {
                  Checks.fail("DragAndDropTarget self reference must be null at the start of a drag and drop session");
               }
               // A node without onStartTransfer gets a null target and counts as not accepting.
               UnaryFunction onStart = node.onStartTransfer;
               if (onStart != null) {
                  target = (DropTarget) onStart.invoke(event);
                  result = target;
               }
               node.thisTarget = target;
               int accepted;
               if (result != null) {
                  accepted = 1;
               } else {
                  accepted = 0;
               }
               // Accepting nodes are added to the interested targets of the owner's drag-and-drop
               // manager.
               if (accepted != 0) {
                  ((DragDropManager) ((ComposeHostView) NodeUtils.requireOwner(root)).getDragAndDropManager())
                        .interestedTargets.add(node);
               }
               // handled becomes handled OR accepted, so once any node accepts it stays true.
               // Example: false with accepted 1 gives true, true with accepted 0 gives true, false
               // with 0 stays false.
               handled.value = !handled.value && accepted == 0 ? false : flag;
               action = TraversalAction.ContinueTraversal;
            }
            return action;
         }
         case 10: {
            UnitValue unit = UnitValue.VALUE;
            Axis horizontal = Axis.Horizontal;
            MeasureScopeBase measureScope = (MeasureScopeImpl) this.first;
            DraggableOffsetNode node = (DraggableOffsetNode) this.second;
            PlaceableNode placeable = (PlaceableNode) this.third;
            PlacingScope scope = (PlacingScope) arg;
            // In lookahead the anchor position of the target value is used, so layout is measured
            // where the state is heading; otherwise the current offset is used.
            boolean lookingAhead = measureScope.isLookingAhead();
            AnchoredState state = node.state;
            float offset;
            if (lookingAhead) {
               offset = state.anchors().positionOf(((StateCell) node.state.targetValue).getValue());
            } else {
               offset = ((FloatState) state.offset).floatValue();
            }
            boolean lookingAheadNow = measureScope.isLookingAhead();
            // A NaN offset is treated as a missing anchor, and AnchorMissingException carries the
            // lookahead flag, config, anchors and target value.
            if (Float.isNaN(offset)) {
               throw new AnchorMissingException(lookingAheadNow, node.config, node.state.anchors(),
                     ((StateCell) node.state.targetValue).getValue());
            }
            // In right-to-left layout on the horizontal axis the offset is negated. Example:
            // offset 40 gives x -40 and y 0 there, and x 0 with y 40 for vertical orientation.
            float direction = NodeUtils.requireLayoutNode(node).layoutDirection == LayoutDir.Rtl
                  && node.orientation == horizontal ? -1.0F : sign;
            Axis orientation = node.orientation;
            float x = orientation == horizontal ? direction * offset : 0.0F;
            float y = orientation == Axis.Vertical ? offset : zero;
            // frameOfReferencePlacement is set only around this one placeAt call and cleared right
            // after it.
            scope.frameOfReferencePlacement = true;
            PlacingScope.placeAt(scope, placeable, CommonUtil.roundToInt(x), CommonUtil.roundToInt(y));
            scope.frameOfReferencePlacement = false;
            return unit;
         }
         case 11: {
            DragHandler handler = (DragHandler) this.first;
            DraggableNode node = (DraggableNode) this.second;
            Axis axis = (Axis) this.third;
            long delta = ((DragDelta) arg).packed;
            long scaled;
            // A reversed node negates both components of the drag delta.
            if (node.reverseDirection) {
               scaled = OffsetValue.times(-1.0F, delta);
            } else {
               scaled = OffsetValue.times(1.0F, delta);
            }
            DragScope noOp = DragDefaults.NO_OP;
            // The vertical axis reads its float from the low 32 bits of the packed offset and
            // every other axis from the high 32 bits; only that one component is passed to dragBy.
            handler.dragBy(Float.intBitsToFloat((int) (axis == Axis.Vertical ? scaled & 0xffffffffL : scaled >> 32)));
            return UnitValue.VALUE;
         }
         case 12: {
            Context context = (Context) this.first;
            ConnectivityManager manager = (ConnectivityManager) this.second;
            ExtensionsKt$startListening$networkCallback$1 callback = (ExtensionsKt$startListening$networkCallback$1) this.third;
            Throwable cause = (Throwable) arg;
            // On completion the network callback is unregistered from the connectivity manager;
            // the completion cause is not examined.
            AppLog.debug(ExtensionsKt.getLog(context, "invokeOnCompletion", "unregisterNetworkCallback"));
            manager.unregisterNetworkCallback(callback);
            return UnitValue.VALUE;
         }
         case 13: {
            FocusNode start = (FocusNode) this.first;
            FocusOwner owner = (FocusOwner) this.second;
            UnaryFunction onFound = (UnaryFunction) this.third;
            FocusNode candidate = (FocusNode) arg;
            // The start node itself yields false without calling onFound, reaching the root calls
            // Faults.raise, and any other node yields the Boolean returned by onFound.
            if (!Equality.areEqual(candidate, start)) {
               if (Equality.areEqual(candidate, owner.rootNode)) {
                  Faults.raise("Focus search landed at the root.");
                  return result;
               }
               index = ((Boolean) onFound.invoke(candidate)).booleanValue() ? 1 : 0;
            }
            result = index != 0;
            return result;
         }
         case 14: {
            LifecycleHost host = (LifecycleHost) this.first;
            EventHandler handler = (EventHandler) this.second;
            MutableValue state = (MutableValue) this.third;
            EffectScope scope = (EffectScope) arg;
            // The observer is added to the host's lifecycle, and the returned disposer is built
            // from the same host and observer.
            ObserverLambda observer = new ObserverLambda(handler, state, (byte) 1);
            host.getLifecycle().addObserver(observer);
            return new DisposeLambda(host, observer, (byte) 3);
         }
         case 15: {
            LifecycleHost host = (LifecycleHost) this.first;
            TargetState targetState = (TargetState) this.second;
            UnaryFunction callback = (UnaryFunction) this.third;
            EffectScope scope = (EffectScope) arg;
            // holder starts empty and is shared by the observer and the disposer.
            ObjectBox holder = new ObjectBox();
            ObserverAdapter observer = new ObserverAdapter(targetState, holder, callback, (byte) 0);
            host.getLifecycle().addObserver(observer);
            return new TripleDisposeLambda(host, observer, holder, (byte) 1);
         }
         case 16: {
            DensityScope density = (DensityScope) this.first;
            ShapeSpec shape = (ShapeSpec) this.second;
            ReadableValue elevation = (ReadableValue) this.third;
            LayerScope layer = (LayerScope) arg;
            // Elevation is read from its state on every call and converted to pixels with the
            // captured density; the shape is then set and clipping turned off.
            layer.setShadowElevation(density.toPx(((DpValue) elevation.getValue()).value));
            layer.setShape(shape);
            layer.setClip(false);
            return UnitValue.VALUE;
         }
         case 17: {
            StreamOutput output = (StreamOutput) this.first;
            OutputScope scope = (OutputScope) this.second;
            FrameConfig config = (FrameConfig) this.third;
            FrameEvent event = (FrameEvent) arg;
            Object outcome;
            try {
               Object surface;
               // The config update and surface read happen together under the output lock, so the
               // surface read matches the config just applied; rendering runs outside the lock.
               synchronized (output.lock) {
                  output.update(config);
                  surface = ((OutputState) output.state.getValue()).surface;
               }
               // Without a surface the frame is not rendered.
               if (surface != null) {
                  int rotation = ((FrameFormat) event.frame.image.info().format).rotation;
                  RendererBase renderer = output.renderer;
                  FrameCallback callback = new FrameCallback(event, rotation);
                  ((FrameRenderer) renderer).render(surface, rotation, callback);
               }
               outcome = UnitValue.VALUE;
            } catch (Throwable e) {
               // Failures are kept as a FailureResult instead of escaping, then reported through
               // onError under the tag Output.frame.
               outcome = new FailureResult(e);
            }
            Throwable error = Results.exceptionOrNull(outcome);
            if (error != null) {
               output.onError("Output.frame", error);
            }
            // Once the output state is closed the captured scope is cancelled, even when this
            // frame rendered normally.
            if (((OutputState) output.state.getValue()).isClosed()) {
               ScopeUtil.cancel(scope, null);
            }
            return UnitValue.VALUE;
         }
         case 18: {
            Set keys = (Set) this.first;
            ScopeMap scopeMap = (ScopeMap) this.second;
            ObjectBox collected = (ObjectBox) this.third;
            // Only keys in the captured set are looked up; each map value is either one ScopeEntry
            // or a HashSetStore of them, and matches are appended to collected, whose list is
            // created on first use.
            if (keys.contains(arg)) {
               Object value = scopeMap.valuesByKey.get(arg);
               if (value != null) {
                  if (value instanceof HashSetStore) {
                     HashSetStore set = (HashSetStore) value;
                     Object[] elements = set.elements;
                     long[] metadata = set.metadata;
                     // lastGroup is the index of the last metadata word to read; a metadata array
                     // shorter than 2 leaves it negative, and nothing is walked.
                     int lastGroup = metadata.length - 2;
                     if (lastGroup >= 0) {
                        int group = 0;
                        // walk the metadata words eight slots at a time, visiting only occupied slots
                        while (true) {
                           long word = metadata[group];
                           // A word whose masked value equals the constant is skipped without
                           // visiting any of its slots.
                           if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                              // For group below lastGroup the shifted value is 0, giving 8 slots;
                              // at lastGroup, ~0 is -1 whose top bit gives 1, so 7 slots are read.
                              // Example: with lastGroup 2, groups 0 and 1 read 8 slots and group 2
                              // reads 7.
                              int slots = 8 - (~(group - lastGroup) >>> 31);
                              for (int slot = 0; slot < slots; slot++) {
                                 // A slot counts as occupied when its low byte is below 128; the
                                 // word shifts 8 bits per slot so each byte is tested in turn, and
                                 // the element index is group * 8 + slot.
                                 if ((0xffL & word) < 128L) {
                                    ScopeEntry entry = (ScopeEntry) elements[(group << 3) + slot];
                                    if (collected.value == null) {
                                       collected.value = new ArrayList<>();
                                    }
                                    ((List) collected.value).add(entry);
                                 }
                                 word >>= 8;
                              }
                              // Only the word at lastGroup reads fewer than 8 slots, so the walk
                              // ends there.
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
                  } else {
                     ScopeEntry entry = (ScopeEntry) value;
                     if (collected.value == null) {
                        collected.value = new ArrayList<>();
                     }
                     ((List) collected.value).add(entry);
                  }
               }
            }
            return UnitValue.VALUE;
         }
         case 19: {
            NavEventState state = (NavEventState) this.first;
            NavEventHandler handler = (NavEventHandler) this.second;
            Dispatcher dispatcher = (Dispatcher) this.third;
            EffectScope scope = (EffectScope) arg;
            // A state can hold only one handler: the first call stores and registers it and
            // returns a disposer, and a second call goes to EventMatcher.failWith with both
            // objects in the message.
            if (state.handler == null) {
               state.handler = handler;
               Dispatcher.register(dispatcher, handler);
               result = new DisposeLambda(handler, state, (byte) 4);
            } else {
               EventMatcher.failWith("NavigationEventState '", state,
                     "' is already registered with a NavigationEventHandler '", handler, "'.");
            }
            return result;
         }
         case 20: {
            SizeSupplier labelSize = (SizeSupplier) this.first;
            PaddingSpec padding = (PaddingSpec) this.second;
            HorizontalAlign alignment = (HorizontalAlign) this.third;
            DrawingScope scope = (DrawingScope) arg;
            // Width is packed in the high 32 bits and height in the low 32 bits; a label without
            // positive width draws the content with no clip.
            long size = ((SizeValue) labelSize.get()).packed;
            float labelWidth = Float.intBitsToFloat((int) (size >> 32));
            if (labelWidth > 0.0F) {
               float gap = scope.toPx(4.0F);
               DrawState drawer = scope.drawer;
               float startPadding = scope.toPx(padding.start(scope.getLayoutDirection()));
               float endPadding = scope.toPx(padding.end(scope.getLayoutDirection()));
               // labelStart is the alignment result within the width left after both paddings,
               // shifted by the start padding. Example: align returning 10 with start padding 16
               // gives 26; width 40 and gap 4 then give a clip from 22 to 70, clamped to 0 and the
               // drawer width, and vertically from half the label height above 0 to half below.
               float labelStart = alignment.align(CommonUtil.roundToInt(labelWidth),
                     CommonUtil.roundToInt(Float.intBitsToFloat((int) (drawer.size() >> 32)) - startPadding - endPadding),
                     scope.getLayoutDirection()) + startPadding;
               float halfWidth = labelWidth / 2.0F;
               float center = labelStart + halfWidth;
               float left = center - halfWidth - gap;
               float clipLeft = left < 0.0F ? 0.0F : left;
               float right = center + halfWidth + gap;
               float maxWidth = Float.intBitsToFloat((int) (drawer.size() >> 32));
               float clipRight = right > maxWidth ? maxWidth : right;
               float labelHeight = Float.intBitsToFloat((int) (size & 0xffffffffL));
               float top = -labelHeight / 2.0F;
               float bottom = labelHeight / 2.0F;
               DrawContextImpl context = drawer.context;
               long previousSize = context.getSize();
               // The canvas is saved before clipping and restored in finally with the previous
               // size, so the clip does not carry over to later drawing even if drawContent
               // throws.
               context.getCanvas().save();
               try {
                  ((DrawContextImpl) ((TransformHolder) context.transform).owner).getCanvas()
                        .clipRect(clipLeft, top, clipRight, bottom, 0);
                  scope.drawContent();
               } finally {
                  DrawRestore.restore(context, previousSize);
               }
            } else {
               scope.drawContent();
            }
            return UnitValue.VALUE;
         }
         case 21: {
            SaveableHolder holder = (SaveableHolder) this.first;
            Object key = this.second;
            SaveableEntry entry = (SaveableEntry) this.third;
            EffectScope scope = (EffectScope) arg;
            HashMapStore registry = holder.registry;
            // Each key may be registered once: a new key is removed from pendingKeys and stored,
            // and a repeated key goes to failDuplicate.
            if (!registry.containsKey(key)) {
               holder.pendingKeys.remove(key);
               registry.set(key, entry);
               result = new TripleDisposeLambda(holder, key, entry, (byte) 3);
            } else {
               EventMatcher.failDuplicate(key, " was used multiple times ", "Key ");
            }
            return result;
         }
         case 22: {
            LifecycleImpl lifecycle = (LifecycleImpl) this.first;
            ValueSink sink = (ValueSink) this.second;
            Object value = this.third;
            // A lifecycle at RESUMED or later emits the value immediately, before the observer is
            // added.
            if (lifecycle.currentState.compareTo(LifecycleStage.RESUMED) >= 0) {
               sink.emit(value);
            }
            ObserverAdapter observer = new ObserverAdapter(lifecycle, sink, value, (byte) 1);
            lifecycle.addObserver(observer);
            return new RemoveObserverLambda(lifecycle, observer, sink, value);
         }
         case 23: {
            PointerMatcher matcher = (PointerMatcher) this.first;
            EventMatcher filter = (EventMatcher) this.second;
            BooleanBox consumed = (BooleanBox) this.third;
            PointerChange change = (PointerChange) arg;
            // A change at a position the matcher accepts is consumed and sets consumed; other
            // changes leave the flag as it was.
            if (matcher.matches(change.position, filter)) {
               change.consume();
               consumed.value = true;
            }
            return UnitValue.VALUE;
         }
         case 24: {
            UnaryFunction onPortChanged = (UnaryFunction) this.first;
            MutableValue textState = (MutableValue) this.second;
            MutableValue errorState = (MutableValue) this.third;
            TextValue value = (TextValue) arg;
            String text = value.annotatedText.text;
            StringBuilder builder = new StringBuilder();
            int length = text.length();
            // Non-digits are dropped and at most 5 digits are kept, with the cursor placed at the
            // end of the kept digits.
            for (; index < length; index++) {
               char c = text.charAt(index);
               if (Character.isDigit(c)) {
                  builder.append(c);
               }
            }
            String digits = StringUtil.take(builder.toString(), 5);
            int digitsLength = digits.length();
            TextValue filtered = TextValue.copy(value, digits, ScopeUtil.textRange(digitsLength, digitsLength));
            Integer port = ParseUtil.toIntOrNull(digits, 10);
            if (port != null) {
               int portValue = port;
               // Only 1025 to 65535 is accepted; the text is rewritten from the parsed number,
               // dropping leading zeros, the error flag is cleared and onPortChanged gets the
               // port. Example: "08080" shows as "8080" and "80x80" becomes 8080, while "80" or
               // "70000" keep the filtered digits and set the error flag.
               if (1025 <= portValue && portValue < 65536) {
                  String normalized = String.valueOf(port.intValue());
                  int normalizedLength = String.valueOf(port.intValue()).length();
                  textState.setValue(TextValue.copy(filtered, normalized, ScopeUtil.textRange(normalizedLength, normalizedLength)));
                  errorState.setValue(Boolean.FALSE);
                  onPortChanged.invoke(port);
               } else {
                  textState.setValue(filtered);
                  errorState.setValue(Boolean.TRUE);
               }
            } else {
               textState.setValue(filtered);
               errorState.setValue(Boolean.TRUE);
            }
            return UnitValue.VALUE;
         }
         case 25: {
            CompletionHandler handler = (CompletionHandler) this.first;
            Dispatcher dispatcher = (Dispatcher) this.second;
            UndeliveredHandler onUndelivered = (UndeliveredHandler) this.third;
            Throwable cause = (Throwable) arg;
            // The handler runs first, then the channel closes with the cause, and every element
            // still queued goes to onUndelivered with the same cause until tryReceive yields no
            // element.
            handler.invoke(cause);
            BufferChannel channel = (BufferChannel) dispatcher.channel;
            channel.close(cause, false);
            while (true) {
               Object element = ChannelResults.getOrNull(channel.tryReceive());
               if (element == null) {
                  return UnitValue.VALUE;
               }
               onUndelivered.invoke(element, cause);
            }
         }
         case 26: {
            SliderModel slider = (SliderModel) this.first;
            UnaryFunction onValueChange = (UnaryFunction) this.second;
            NullaryFunction onFinished = (NullaryFunction) this.third;
            float raw = (Float) arg;
            FloatRange range = slider.valueRange;
            float start = range.start;
            float end = range.end;
            // The raw value is clamped to the range first; with steps above 0, the range splits
            // into steps + 1 equal segments and the value snaps to the nearest tick.
            float value = RangeUtil.coerceIn(raw, start, end);
            short steps = slider.steps;
            if (steps > 0) {
               int segments = steps + 1;
               if (segments >= 0) {
                  // The first distance is seeded with the largest float; any tick at least as close
                  // replaces it, and ties go to the later tick.
                  float bestDistance = Float.MAX_VALUE;
                  float best = value;
                  int step = 0;
                  // snap to the nearest tick
                  while (true) {
                     // Example: range 0 to 1 with 3 steps gives ticks 0, 0.25, 0.5, 0.75 and 1,
                     // and a raw 0.6 snaps to 0.5, which is 0.1 away against 0.15 for 0.75.
                     float tick = Interpolation.lerp(range.start, end, (float) step / segments);
                     float distance = tick - value;
                     if (Math.abs(distance) <= bestDistance) {
                        bestDistance = Math.abs(distance);
                        best = tick;
                     }
                     if (step == segments) {
                        value = best;
                        break;
                     }
                     step++;
                  }
               }
            }
            // When the snapped value equals the current one, false is returned and no callback
            // runs; otherwise onValueChange gets it, onFinished runs if present, and true is
            // returned.
            if (value == slider.valueState.floatValue()) {
               flag = false;
            } else {
               onValueChange.invoke(value);
               if (onFinished != null) {
                  onFinished.invoke();
               }
            }
            return flag;
         }
         case 27: {
            SliderModel slider = (SliderModel) this.first;
            ReadableValue onChangeState = (MutableValue) this.second;
            ReadableValue onFinishedState = (MutableValue) this.third;
            OffsetValue position = (OffsetValue) arg;
            // Applies a zero delta with the onChange currently held in its state, then calls the
            // current onFinished only when the slider is no longer dragging.
            slider.applyDelta(0.0F, (UnaryFunction) onChangeState.getValue());
            if (!(Boolean) slider.isDraggingState.getValue()) {
               NullaryFunction onFinished = (NullaryFunction) onFinishedState.getValue();
               if (onFinished != null) {
                  onFinished.invoke();
               }
            }
            return UnitValue.VALUE;
         }
         case 28: {
            SpokenText spoken = (SpokenText) this.first;
            String description = (String) this.second;
            ReadableValue spellOut = (MutableValue) this.third;
            SemanticsReceiver receiver = (SemanticsReceiver) arg;
            // When spellOut is true the description is replaced by the spoken text with its
            // characters joined by spaces, for example "abc" becomes "a b c".
            if ((Boolean) spellOut.getValue()) {
               String value = spoken.value;
               int length = value.length();
               List chars;
               if (length != 0) {
                  if (length != 1) {
                     ArrayList list = new ArrayList<>(value.length());
                     chars = list;
                     for (; index < value.length(); index++) {
                        list.add(Character.valueOf(value.charAt(index)));
                     }
                  } else {
                     chars = CommonUtil.listOfChar(value.charAt(0));
                  }
               } else {
                  chars = EmptyListHolder.EMPTY;
               }
               description = ListUtil.joinToString(chars, " ", null, null, null, 62);
            }
            Semantics.setText(receiver, description);
            return UnitValue.VALUE;
         }
         default: {
            BooleanBox previousMatched = (BooleanBox) this.first;
            RangeItem target = (RangeItem) this.second;
            SpanStyleValue style = (SpanStyleValue) this.third;
            RangeItem item = (RangeItem) arg;
            RangeItem mapped;
            // An item is replaced only when the item just before it equalled target and it is a
            // SpanStyleValue with target's start and end; it then gets the captured style, or a
            // new SpanStyleValue when style is null.
            if (previousMatched.value) {
               Object payload = item.value;
               int end = item.end;
               int start = item.start;
               if (payload instanceof SpanStyleValue && start == target.start && end == target.end) {
                  mapped = new RangeItem(start, end,
                        style == null
                        ? new SpanStyleValue(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null,
                        null, 65535) : style);
               } else {
                  mapped = item;
               }
            } else {
               mapped = item;
            }
            // Records whether this item equals target, which decides how the next item is treated.
            previousMatched.value = target.equals(item);
            return mapped;
         }
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Builds the kind-7 animation callback; the context argument is not stored.
    */
   public SwitchLambda(FloatBox previous, ScrollBy scroller, FloatBox velocity, ScopeContext context) {
      kind = 7;
      this.first = previous;
      this.second = scroller;
      this.third = velocity;
   }

   /**
    * The kind byte selects the branch in invoke, and the three values must have the types that
    * branch casts to.
    */
   public SwitchLambda(Object first, Object second, Object third, byte kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   // rethrows checked exceptions without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is unchecked, so the throwable is rethrown without wrapping; the
      // RuntimeException return type only lets callers write throw before the call.
      throw (T) thrown;
   }
}
