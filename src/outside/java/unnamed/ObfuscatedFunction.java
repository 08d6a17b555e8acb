/*
 * Restoring branches rebuild scroll positions and editor values from saved lists. Predicate
 * branches test for null, for an interaction type or for a non-empty string, and string branches
 * trim text or parse a transport header. Other branches render a type projection, expand link
 * styles into extra ranges, react to a timed node's duration change, or convert between one-value
 * or packed two-float types and vectors. Several branches only cast the argument and return Unit.
 */
package unnamed;

import info.garbetia.screenstream.rtsp.internal.rtsp.core.SdpBuilder;
import info.garbetia.screenstream.rtsp.internal.rtsp.core.TransportHeader;
import info.garbetia.screenstream.rtsp.internal.rtsp.core.TransportHeader$Companion$ParsedSpec;

import java.util.List;

// One function object shared by many small conversions; the kind picks the branch in invoke.
public final class ObfuscatedFunction implements ActionHandler {
    public final byte kind;

    public ObfuscatedFunction(TypeRef typeRef) {
        // Selects the type-projection rendering branch, kind 18.
        this.kind = 18;
    }

    public ObfuscatedFunction(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean z = false;
        UnitValue unit = UnitValue.INSTANCE;
        switch (this.kind) {
            case 0:
                List list = (List) obj;
                Object saver = ScrollerPosition.saver;
                // Index 1 holds the orientation flag and index 0 the position, so [12.5f, true]
                // restores a vertical position of 12.5.
                Object obj2 = list.get(1);
                obj2.getClass();
                boolean booleanValue = ((Boolean) obj2).booleanValue();
                Object obj3 = list.get(0);
                obj3.getClass();
                float floatValue = (Float) obj3;
                return new ScrollerPosition(booleanValue ? LayoutOrientation.Vertical : LayoutOrientation.Horizontal, floatValue);
            case 1:
                EditorValue editorValue = (EditorValue) obj;
                // This and the other Unit-only branches only cast the argument, so an argument of
                // the wrong type throws ClassCastException.
                return unit;
            case 2:
                // Returns true only for a null argument.
                if (((OptionalState) obj) == null) {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 3:
                obj.getClass();
                List list2 = (List) obj;
                Object editorSaver = EditorValue.saver;
                Object obj4 = list2.get(0);
                SessionBridge sessionBridge = TextSavers.annotatedTextSaver;
                // A saved entry that is null or Boolean.FALSE counts as absent, and an absent text
                // or range makes the following getClass call throw.
                AnnotatedText text = !ArgumentChecker.areEqual(obj4, Boolean.FALSE) && obj4 != null ? (AnnotatedText) ((ActionHandler) sessionBridge.restore).invoke(obj4) : null;
                text.getClass();
                Object obj5 = list2.get(1);
                int i = SelectionRange.stability;
                SessionBridge sessionBridge2 = TextSavers.rangeSaver;
                SelectionRange range = !ArgumentChecker.areEqual(obj5, Boolean.FALSE) && obj5 != null ? (SelectionRange) ((ActionHandler) sessionBridge2.restore).invoke(obj5) : null;
                range.getClass();
                return new EditorValue(text, range.packedValue, null);
            case 4:
                List list3 = (List) obj;
                return unit;
            case 5:
                RenderScope renderScope = (RenderScope) obj;
                return unit;
            case 6:
                List list4 = (List) obj;
                return unit;
            case 7:
                RenderScope renderScope2 = (RenderScope) obj;
                return unit;
            case 8:
                TextRenderResult renderResult = (TextRenderResult) obj;
                return unit;
            case 9:
                AnnotationRange annotationRange = (AnnotationRange) obj;
                Object obj6 = annotationRange.item;
                if (obj6 instanceof LinkAnnotationItem) {
                    LinkStyles styles = ((LinkAnnotationItem) obj6).styles();
                    // Expansion happens only when the item is a link with at least one of its four
                    // styles set.
                    if (styles != null && (styles.style != null || styles.focusedStyle != null || styles.hoveredStyle != null || styles.pressedStyle != null)) {
                        Object obj7 = annotationRange.item;
                        obj7.getClass();
                        LinkStyles styles2 = ((LinkAnnotationItem) obj7).styles();
                        SpanStyleValue spanStyle;
                        if (styles2 == null || (spanStyle = styles2.style) == null) {
                            // If the link has no base style but does have another one, the added
                            // range uses this newly built default style.
                            spanStyle = new SpanStyleValue(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65535);
                        }
                        // The original range is kept, and a second range with the same start and
                        // end carries the style.
                        return ListFactory.listOf(new AnnotationRange[]{annotationRange, new AnnotationRange(annotationRange.start, annotationRange.end, spanStyle)});
                    }
                }
                // Any other item, or a link with no styles, passes through as a one-element list.
                return ListFactory.listOf(new AnnotationRange[]{annotationRange});
            case 10:
                ((PropertyReceiver) obj).set(SemanticsKeys.markerKey, unit);
                return unit;
            case 11:
                return Boolean.valueOf((InteractionState) obj instanceof EnterInteraction);
            case 12:
                return Boolean.valueOf((InteractionState) obj instanceof ExitInteraction);
            case 13:
                TimedNode timedNode = (TimedNode) obj;
                long j2 = timedNode.duration;
                SnapshotObserver observer = timedNode.observer;
                // Without an observer nothing runs between the two reads of duration, so they
                // match and the block below is skipped.
                if (observer != null) {
                    observer.observeReads(timedNode, ObserverCallbacks.invalidateCallback, timedNode.readBlock);
                }
                long j3 = timedNode.duration;
                if (j2 != j3) {
                    TimedAnimation animation = timedNode.animation;
                    if (animation == null) {
                        // With no animation yet, one is started only for a non-zero duration.
                        if (j3 != 0) {
                            timedNode.startAnimation();
                        }
                    } else if (animation.elapsed > j3) {
                        timedNode.restartAnimation();
                    } else {
                        animation.duration = j3;
                        if (animation.pendingJob == null) {
                            // Remaining time is the new duration scaled by one minus the curve's
                            // value at 0, then rounded; for example, 0.25 and 400 give 300.
                            animation.remaining = ListFactory.roundToLong((1.0d - animation.progressCurve.valueAt(0)) * timedNode.duration);
                        }
                    }
                }
                return unit;
            case 14:
                String str = (String) obj;
                str.getClass();
                return TextOps.trim(str).toString();
            case 15:
                String str2 = (String) obj;
                str2.getClass();
                // An empty string gives false.
                return Boolean.valueOf(str2.length() > 0);
            case 16:
                String str3 = (String) obj;
                str3.getClass();
                TransportHeader parse = SdpBuilder.parse(str3);
                // An unparseable header yields null instead of a spec.
                if (parse == null) {
                    return null;
                }
                String profile = parse.getProfile();
                // The last flag is true when the profile starts with TCP in any letter case, so
                // tcp counts too.
                return new TransportHeader$Companion$ParsedSpec(str3, parse, profile, TextOps.startsWith(profile, "TCP", true));
            case 17:
                List list5 = (List) obj;
                TextSize start = (TextSize) list5.get(0);
                TextSize end = (TextSize) list5.get(1);
                return new IndentPair(start, end);
            case 18:
                TypeProjection projection = (TypeProjection) obj;
                projection.getClass();
                VarianceKind variance = projection.variance;
                if (variance == null) {
                    // A null variance is rendered as the star projection.
                    return "*";
                }
                TypeDescriptor type = projection.type;
                TypeRef typeRef = type instanceof TypeRef ? (TypeRef) type : null;
                // A TypeRef renders itself with render(true); any other type goes through
                // String.valueOf, so null becomes the text null.
                String rendered = typeRef != null ? typeRef.render(true) : String.valueOf(type);
                int ordinal = variance.ordinal();
                // Ordinal 0 returns the bare type, 1 prefixes in and 2 prefixes out; for example,
                // ordinal 2 with T gives out T.
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        return "in ".concat(rendered);
                    }
                    if (ordinal == 2) {
                        return "out ".concat(rendered);
                    }
                    Invariants.unreachable();
                    return null;
                }
                return rendered;
            case 19:
                return new Vector1(((Float) obj).floatValue());
            case 20:
                float f = ((Integer) obj).intValue();
                return new Vector1(f);
            case 21:
                // The cast truncates toward zero, so 2.9 becomes 2 and -2.9 becomes -2.
                return Integer.valueOf((int) ((Vector1) obj).value);
            case 22:
                return new Vector1(((DpValue) obj).value);
            case 23:
                return new DpValue(((Vector1) obj).value);
            case 24:
                DpOffsetValue dpOffset = (DpOffsetValue) obj;
                // The high 32 bits hold the first float and the low 32 bits the second.
                return new Vector2(Float.intBitsToFloat((int) (dpOffset.packedValue >> 32)), Float.intBitsToFloat((int) (dpOffset.packedValue & 4294967295L)));
            case 25:
                Vector2 vector = (Vector2) obj;
                // Masking the second float's bits with 4294967295 stops sign extension from
                // overwriting the high half; for example, 1.0f and 2.0f pack to
                // 0x3F80000040000000.
                return new DpOffsetValue((((long) Float.floatToRawIntBits(vector.v1)) << 32) | (Float.floatToRawIntBits(vector.v2) & 4294967295L));
            case 26:
                SizeValue size = (SizeValue) obj;
                return new Vector2(Float.intBitsToFloat((int) (size.packedValue >> 32)), Float.intBitsToFloat((int) (size.packedValue & 4294967295L)));
            case 27:
                Vector2 vector2 = (Vector2) obj;
                return new SizeValue((((long) Float.floatToRawIntBits(vector2.v1)) << 32) | (Float.floatToRawIntBits(vector2.v2) & 4294967295L));
            case 28:
                PackedOffset offset = (PackedOffset) obj;
                return new Vector2(Float.intBitsToFloat((int) (offset.packedValue >> 32)), Float.intBitsToFloat((int) (offset.packedValue & 4294967295L)));
            default:
                // Kind 29 and every kind not listed above end here.
                Vector2 vector3 = (Vector2) obj;
                return new PackedOffset((((long) Float.floatToRawIntBits(vector3.v1)) << 32) | (Float.floatToRawIntBits(vector3.v2) & 4294967295L));
        }
    }
}
