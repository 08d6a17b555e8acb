/*
 * Splits the ranges of an annotated text into pieces once, when the object is built, and then
 * draws an interactive element over each non-empty span. The constructor sends each builder range
 * through the splitter, puts the pieces back into the builder and builds spanLayout. renderSpans
 * walks spanLayout's ranges and builds a click, semantics and pointer modifier chain for each one.
 * Links that carry styles also get an interaction tracker, and its state bits and styles go to
 * renderWithArgs, which runs a keyed effect over them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class AnnotatedSpanHolder {
   public final StateHolder mutableState = StateFactory.stateOf(null);
   public final SpanCache cache;
   public AnnotatedText spanLayout;

   public AnnotatedSpanHolder(AnnotatedText text) {
      ObfuscatedFunction splitter = new ObfuscatedFunction((byte) 9);
      AnnotatedTextBuilder builder = new AnnotatedTextBuilder(text);
      // This is the builder's own list, so the clear and addAll further down change what build()
      // uses.
      ArrayList ranges = builder.ranges;
      ArrayList expanded = new ArrayList(ranges.size());
      int rangeCount = ranges.size();

      // Each range is split into pieces and the builder is refilled with them
      List pieces;
      for(int rangeIndex = 0; rangeIndex < rangeCount; ++rangeIndex) {
         // Each range becomes a plain range with Integer.MIN_VALUE as argument before the splitter
         // sees it; the splitter must return a List of SpanRange or the casts below throw.
         pieces = (List)splitter.invoke(((MutableRange)ranges.get(rangeIndex)).toRange(Integer.MIN_VALUE));
         ArrayList converted = new ArrayList(pieces.size());
         int pieceCount = pieces.size();

         MutableRange mutablePiece;
         for(int pieceIndex = 0; pieceIndex < pieceCount; ++pieceIndex) {
            SpanRange piece = (SpanRange)pieces.get(pieceIndex);
            mutablePiece = new MutableRange(piece.item, piece.start, piece.end, piece.tag);
            converted.add(mutablePiece);
         }

         CollectionUtils.appendAll(expanded, converted);
      }

      // Clearing first replaces the original ranges; without it each span would appear both whole
      // and split.
      ranges.clear();
      ranges.addAll(expanded);
      this.spanLayout = builder.build();
      this.cache = new SpanCache();
   }

   /**
    * Trims a range to the end offset of the last laid-out line, or gives null when the range
    * starts at or past that offset. Example: if the last line ends at 40, range 35..50 becomes
    * 35..40 and 40..50 gives null. The layout needs at least one line, since lineCount - 1 is used
    * as a line index.
    */
   public static SpanRange clampSpan(SpanRange range, LayoutResult layout) {
      LineLayout lines = layout.lineLayout;
      int lastLineEnd = lines.lineEnd(lines.lineCount - 1, false);
      SpanRange clamped;
      if (range.start < lastLineEnd) {
         clamped = SpanRange.copy(range, null, 0, Math.min(range.end, lastLineEnd), 11);
      } else {
         clamped = null;
      }

      return clamped;
   }

   public final void renderSpans(int changed, xq1 composer) {
      composer.a0(1154651354);
      // Bit 4 or 2 from composer.h(this) joins the caller's bits; (dirty & 3) != 2 is false only
      // when bit 2 is set and bit 1 is clear, e.g. dirty = 2, and with dirty & 1 it decides in
      // composer.Q between the body and composer.T.
      int dirty = (composer.h(this) ? 4 : 2) | changed;
      if (composer.Q(dirty & 1, (dirty & 3) != 2)) {
         af handler = (af)composer.j(LocalProviders.localHandler);
         AnnotatedText layout = this.spanLayout;
         List ranges = layout.rangesUpTo(layout.text.length());
         int rangeCount = ranges.size();

         for(int rangeIndex = 0; rangeIndex < rangeCount; ++rangeIndex) {
            SpanRange range = (SpanRange)ranges.get(rangeIndex);
            int start = range.start;
            Object item = range.item;
            // A zero-width range, with start equal to end, gets only composer.Z with its own key
            // and composer.q, so no element is drawn for it.
            if (start != range.end) {
               composer.Z(725478935);
               Object remembered = composer.L();
               ModeHelper empty = Defaults.defaultValue;
               if (remembered == empty) {
                  remembered = UiFactory.newOperator(composer);
               }

               Operator source = (Operator)remembered;
               SpanLambda bounds = new SpanLambda(this, range, (byte)4);
               Modifier2 baseModifier = SettingsGroupsKt.modifierFrom(ModifierRoot.base, bounds);
               Object semanticsBlock = composer.L();
               if (semanticsBlock == empty) {
                  semanticsBlock = new ObfuscatedFunction((byte)10);
                  composer.i0(semanticsBlock);
               }

               // The chain runs base bounds, then semantics, then a SpanElement for this range,
               // then the operator as source; the hand pointer style is added next.
               Modifier2 sourceModifier = ListFactory.withSource(SemanticsHelper.withSemantics(baseModifier, false, (ActionHandler)semanticsBlock).combine(new SpanElement(new SpanBoundsLambda(this, range))), source);
               IconHolder.instance.getClass();
               Modifier2 iconModifier = h32.J(sourceModifier, PointerStyles.hand);
               // The click action is rebuilt when composer reports this holder, the range or the
               // handler as changed, so it never keeps an old range.
               boolean keysChanged = composer.h(this) | composer.f(range) | composer.h(handler);
               Object onClick = composer.L();
               if (keysChanged || onClick == empty) {
                  onClick = new SpanClickAction(this, range, handler);
                  composer.i0(onClick);
               }

               BoxLayout.render(ElementConverter.withClick(iconModifier, source, null, false, (SimpleAction)onClick, 508), composer, 0);
               // Every non-empty range's item must be a SpanLink, or this cast throws
               // ClassCastException.
               SpanLink link = (SpanLink)item;
               SpanStyleSet styles = link.styles();
               if (styles != null && (styles.base != null || styles.focused != null || styles.hovered != null || styles.pressed != null)) {
                  composer.Z(726303039);
                  Object trackerValue = composer.L();
                  if (trackerValue == empty) {
                     trackerValue = new InteractionTracker(source);
                     composer.i0(trackerValue);
                  }

                  InteractionTracker tracker = (InteractionTracker)trackerValue;
                  Object job = composer.L();
                  StyleSpec pressedStyle = null;
                  if (job == empty) {
                     job = new TrackerJob(tracker, null, (byte)26);
                     composer.i0(job);
                  }

                  MathUtil.runEffect((ep1)job, composer, bv5.a);
                  // Both reads take the same tracker.state, and each flag tests one bit; e.g.
                  // bits() = 5 gives hasFlag2 false, hasFlag1 true and hasFlag4 true.
                  IntState firstState = tracker.state;
                  IntState secondState = tracker.state;
                  // Single bits of the tracked interaction state
                  Boolean hasFlag2 = (firstState.bits() & 2) != 0;
                  Boolean hasFlag1 = (secondState.bits() & 1) != 0;
                  Boolean hasFlag4 = (secondState.bits() & 4) != 0;
                  SpanStyleSet baseStyles = link.styles();
                  StyleSpec baseStyle = baseStyles != null ? baseStyles.base : null;
                  SpanStyleSet focusedStyles = link.styles();
                  StyleSpec focusedStyle = focusedStyles != null ? focusedStyles.focused : null;
                  SpanStyleSet hoveredStyles = link.styles();
                  StyleSpec hoveredStyle = hoveredStyles != null ? hoveredStyles.hovered : null;
                  SpanStyleSet pressedStyles = link.styles();
                  if (pressedStyles != null) {
                     pressedStyle = pressedStyles.pressed;
                  }

                  Object[] styleArgs = new Object[]{hasFlag2, hasFlag1, hasFlag4, baseStyle, focusedStyle, hoveredStyle, pressedStyle};
                  boolean argsChanged = composer.h(this) | composer.f(range);
                  Object styleAction = composer.L();
                  if (argsChanged || styleAction == empty) {
                     styleAction = new SpanLambda(this, range, tracker);
                     composer.i0(styleAction);
                  }

                  // dirty << 6 & 896 moves the 4-or-2 bit from composer.h(this) into the
                  // 256-or-128 slot that renderWithArgs uses for this; e.g. dirty 4 gives 256 and
                  // dirty 2 gives 128.
                  this.renderWithArgs(styleArgs, (ActionHandler)styleAction, composer, dirty << 6 & 896);
                  composer.q(false);
               } else {
                  composer.Z(728331710);
                  composer.q(false);
               }

               composer.q(false);
            } else {
               composer.Z(728345598);
               composer.q(false);
            }
         }
      } else {
         composer.T();
      }

      // The stored RestartLambda captures the caller's changed value, not dirty.
      RestartScope scope = composer.s();
      if (scope != null) {
         scope.block = new RestartLambda(this, changed, (byte)13);
      }

   }

   public final void renderWithArgs(Object[] args, ActionHandler action, xq1 composer, int changed) {
      composer.a0(-2083052099);
      int dirty = (composer.h(action) ? 32 : 16) | changed | (composer.h(this) ? 256 : 128);
      composer.X(-358306546, args.length);
      boolean lengthChanged = composer.d(args.length);
      int argsDirty = dirty | (lengthChanged ? 4 : 0);

      for(Object arg : args) {
         argsDirty |= composer.h(arg) ? 4 : 0;
      }

      composer.q(false);
      // When bits 2, 4 and 8 are all clear, bit 2 is added, so for example 144 becomes 146.
      if ((argsDirty & 14) == 0) {
         argsDirty |= 2;
      }

      // (argsDirty & 147) != 146 is false only when bits 2, 16 and 128 are set and bit 1 is clear,
      // as in 146; bits 4, 32 and 256 lie outside the mask.
      if (composer.Q(argsDirty & 1, (argsDirty & 147) != 146)) {
         SpreadList spread = new SpreadList(2);
         spread.add(action);
         spread.addSpread(args);
         ArrayList items = spread.items;
         Object[] keys = items.toArray(new Object[items.size()]);
         // (argsDirty & 112) == 32 holds when bit 32 is set and bits 16 and 64 are clear, e.g. 32
         // but not 48.
         boolean keysChanged = composer.h(this) | (argsDirty & 112) == 32;
         Object effect = composer.L();
         if (keysChanged || effect == Defaults.defaultValue) {
            effect = new ArgsEffect(this, action, (byte)1);
            composer.i0(effect);
         }

         MathUtil.runKeyedEffect(keys, (ActionHandler)effect, composer);
      } else {
         composer.T();
      }

      RestartScope scope = composer.s();
      if (scope != null) {
         scope.block = new ArgsRestartLambda(this, args, action, changed, (byte)28);
      }

   }
}
