/*
 * A single function class whose byte id selects one of many behaviours. These include parsing path
 * segments, formatting routing traces, hex-formatting bytes, releasing stream buffers, logging
 * error events, and restoring saved text-style values from lists. Each case casts its argument to
 * the type it expects, so pairing an id with the wrong argument type throws ClassCastException.
 * Cases 5, 3 and 4 chain: the trace formatter creates a converter with id 3 to join matched
 * routes, and that converter creates one with id 4 to quote each route. Most restoring cases treat
 * null or Boolean.FALSE slots as absent and pass nested slots through savers from SaverRegistry.
 */
package unnamed;

import info.garbetia.screenstream.common.analytics.StreamingSessionAnalytics;
import info.garbetia.screenstream.rtsp.internal.rtsp.server.AudioBlob;
import info.garbetia.screenstream.rtsp.internal.rtsp.server.VideoBlob;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class TypeConverter implements UnaryFunction {
    /**
     * Set at construction and never changed. Ids that no case lists fall through to the default
     * branch.
     */
    public final byte classId;

    public TypeConverter(byte classId) {
        this.classId = classId;
    }

    @Override // unnamed.UnaryFunction
    public final Object invoke(Object obj) {
        UnitValue unit = UnitValue.INSTANCE;
        // These locals start as null and are assigned only in some branches, so an absent saved
        // slot leaves them null.
        SizeUnit secondUnit = null;
        TextStyleEntry lastStyle = null;
        StyleSet linkStyles = null;
        OffsetValue offset = null;
        ExceptionSerializer serializer = null;
        switch (this.classId) {
            case 0:
                return ((PathSegment) obj).value;
            case 1:
                // True for any non-empty string, so "" yields false.
                return ((String) obj).length() > 0;
            case 2:
                String segment = (String) obj;
                // A segment holding both braces, such as "{id}", is kept raw as a parameter. Any
                // other segment is passed through PathDecoder and becomes a constant.
                if (StringHelpers.contains(segment, '{') && StringHelpers.contains(segment, '}')) {
                    return new PathSegment(segment, PathSegmentKind.Parameter);
                }
                return new PathSegment(PathDecoder.decode(0, 0, 7, segment), PathSegmentKind.Constant);
            case 3:
                // Elements are separated by " -> ", and each one is quoted by a converter with id
                // 4.
                return CollectionHelpers.joinToString((List) obj, " -> ", "  ", null, new TypeConverter((byte) 4), 28);
            case 4:
                ResolveResult resolved = (ResolveSuccess) obj;
                // The cast accepts only ResolveSuccess, and the route description is wrapped in
                // double quotes.
                return "\"" + resolved.route.description + "\"";
            case 5:
                RoutingTrace trace = (RoutingTrace) obj;
                LeveledLogger logger = RoutingLog.logger;
                // The text is built only when trace logging is enabled. Otherwise nothing is
                // formatted and unit is returned.
                if (LogChecks.isTraceEnabled(logger)) {
                    ArrayList candidates = trace.matchedRoutes;
                    StringBuilder builder = new StringBuilder();
                    builder.append(trace.toString());
                    builder.append('\n');
                    TraceEntry root = trace.root;
                    // The root entry writes its subtree at indent 0.
                    if (root != null) {
                        root.appendTo(0, builder);
                    }
                    // The matched-route section and the resolve result are written only once a
                    // final result exists.
                    if (trace.finalResult != null) {
                        builder.append("Matched routes:");
                        builder.append('\n');
                        if (candidates.isEmpty()) {
                            builder.append("  No results");
                            builder.append('\n');
                        } else {
                            builder.append(CollectionHelpers.joinToString(candidates, "\n", null, null, new TypeConverter((byte) 3), 30));
                            builder.append('\n');
                        }
                        builder.append("Routing resolve result:");
                        builder.append('\n');
                        StringBuilder line = new StringBuilder("  ");
                        ResolveResult result = trace.finalResult;
                        if (result == null) {
                            Support.throwUninitialized("finalResult");
                            throw null;
                        }
                        builder.append(line.append(result).toString());
                    }
                    logger.trace(builder.toString());
                }
                return unit;
            case 6:
                // Formats a byte as two lowercase hex digits. For example, 10 becomes "0a" and -1
                // becomes "ff", because Formatter widens negative bytes by 256.
                return String.format("%02x", Arrays.copyOf(new Object[]{(Byte) obj}, 1));
            case 7:
                return String.format("%02x", Arrays.copyOf(new Object[]{(Byte) obj}, 1));
            case 8:
                MarkableBase markable = (MarkableItem) obj;
                // Only sets the marked flag and returns unit.
                markable.marked = true;
                return unit;
            // Releases one reference on a video blob's buffer. Case 10 does the same for an audio
            // blob.
            case 9:
                ((VideoBlob) obj).getBuf().releaseOne();
                return unit;
            case 10:
                ((AudioBlob) obj).getBuf().releaseOne();
                return unit;
            case 11:
                ((StreamingSessionAnalytics) obj).startAborted();
                return unit;
            case 12:
                ErrorEvent error = (ErrorEvent) obj;
                ErrorLogger.ensureInitialized();
                SessionBridge sessionBridge = ErrorLogger.bridge;
                // The serializer lookup uses the map stored as the store's secondary value. With
                // no map, the event's toString is logged.
                HashMap serializers = (HashMap) ((StateHolder2) sessionBridge.store).secondary;
                if (serializers != null) {
                    // Walk up the class hierarchy until a registered serializer is found
                    Class cls = ErrorEvent.class;
                    do {
                        serializer = (ExceptionSerializer) serializers.get(cls);
                        cls = cls.getSuperclass();
                    } while (serializer == null && cls != null);
                }
                // The chosen text is written with level argument 6, and the result always reports
                // the event as handled.
                sessionBridge.writeLog(serializer != null ? serializer.serializeException(error) : error.toString(), 6);
                return new HandledResult(true);
            case 13:
                return new SavedStateMap((Map) obj);
            case 14:
                // Case 14 restores from the list's first element. Case 15 does the same, and the
                // byte tag is the only difference between the two ValueBox values.
                return new ValueBox((RestoredValue) CollectionHelpers.first((List) obj), (byte) 0);
            case 15:
                return new ValueBox((RestoredValue) CollectionHelpers.first((List) obj), (byte) 1);
            case 16:
                return obj;
            case 17:
                // The list must have at least four slots, in order. A null or FALSE slot means no
                // style, and any other slot is restored by the style entry saver.
                List styleList = (List) obj;
                Object firstEntry = styleList.get(0);
                UnaryFunction styleRestore = (UnaryFunction) SaverRegistry.styleEntrySaver.restore;
                TextStyleEntry style = (firstEntry == null || Support.areEqual(firstEntry, Boolean.FALSE)) ? null : (TextStyleEntry) styleRestore.invoke(firstEntry);
                Object secondEntry = styleList.get(1);
                TextStyleEntry focusedStyle = (secondEntry == null || Support.areEqual(secondEntry, Boolean.FALSE)) ? null : (TextStyleEntry) styleRestore.invoke(secondEntry);
                Object thirdEntry = styleList.get(2);
                TextStyleEntry hoveredStyle = (thirdEntry == null || Support.areEqual(thirdEntry, Boolean.FALSE)) ? null : (TextStyleEntry) styleRestore.invoke(thirdEntry);
                Object fourthEntry = styleList.get(3);
                if (fourthEntry != null && !Support.areEqual(fourthEntry, Boolean.FALSE)) {
                    lastStyle = (TextStyleEntry) styleRestore.invoke(fourthEntry);
                }
                return new StyleSet(style, focusedStyle, hoveredStyle, lastStyle);
            case 18:
                List textParts = (List) obj;
                SessionBridge listSaver = SaverRegistry.entryListSaver;
                Object savedEntries = textParts.get(1);
                // Slot 1 holds the saved entries and slot 0 the text. The text must be non-null,
                // or requireNonNull throws.
                List entries = (savedEntries == null || Support.areEqual(savedEntries, Boolean.FALSE)) ? null : (List) ((UnaryFunction) listSaver.restore).invoke(savedEntries);
                Object savedText = textParts.get(0);
                return new AnnotatedText(entries, Objects.requireNonNull(savedText != null ? (String) savedText : null));
            case 19:
                return new FlagsValue(((Integer) obj).intValue());
            case 20:
                List transformParts = (List) obj;
                // Both slots may be any Number and are read as floats.
                return new GeometricTransformValue(((Number) transformParts.get(0)).floatValue(), ((Number) transformParts.get(1)).floatValue());
            case 21:
                List units = (List) obj;
                Object none = IndentValue.NONE;
                Object firstSaved = units.get(0);
                UnitType[] unitTypes = SizeUnit.UNIT_TYPES;
                UnaryFunction unitRestore = SaverRegistry.sizeUnitSaver.restore;
                Support.areEqual(firstSaved, Boolean.FALSE);
                // Both slots must be saved units. The restored SizeUnits are reduced to their
                // packed longs.
                long firstValue = ((SizeUnit) (firstSaved != null ? unitRestore.invoke(firstSaved) : null)).packedValue;
                Object secondSaved = units.get(1);
                Support.areEqual(secondSaved, Boolean.FALSE);
                if (secondSaved != null) {
                    secondUnit = (SizeUnit) unitRestore.invoke(secondSaved);
                }
                return new IndentValue(firstValue, secondUnit.packedValue);
            case 22:
                Object presets = WeightValue.PRESETS;
                return new WeightValue(((Integer) obj).intValue());
            case 23:
                return new ShiftValue(((Float) obj).floatValue());
            case 24:
                List rangeParts = (List) obj;
                Object start = rangeParts.get(0);
                Objects.requireNonNull(start);
                // Start and end must be non-null Integers, and IntPacking combines the pair into
                // the single value RangeValue stores.
                int intValue = ((Integer) start).intValue();
                Object end = rangeParts.get(1);
                Objects.requireNonNull(end);
                return new RangeValue(IntPacking.pack(intValue, ((Integer) end).intValue()));
            case 25:
                List shadowParts = (List) obj;
                Object noShadow = ShadowValue.NONE;
                Object savedColor = shadowParts.get(0);
                int marker = ColorValue.MARKER;
                // FALSE in slot 0 means an unspecified color, an Integer is converted to color
                // bits, and null fails the requireNonNull check below.
                ColorValue color = Support.areEqual(savedColor, Boolean.FALSE) ? new ColorValue(ColorValue.UNSPECIFIED) : savedColor == null ? null : new ColorValue(ElementConverter.toColorBits((Integer) savedColor));
                Objects.requireNonNull(color);
                Object savedOffset = shadowParts.get(1);
                ValueSaver offsetSaver = SaverRegistry.offsetSaver;
                Support.areEqual(savedOffset, Boolean.FALSE);
                if (savedOffset != null) {
                    offset = (OffsetValue) offsetSaver.restore.invoke(savedOffset);
                }
                // The offset and the blur are also required, and the shadow stores the packed
                // color, the packed offset and the blur float.
                Objects.requireNonNull(offset);
                Object blur = shadowParts.get(2);
                Objects.requireNonNull(blur);
                return new ShadowValue(color.packedValue, offset.packedValue, ((Float) blur).floatValue());
            case 26:
                return new ModeValue(((Integer) obj).intValue());
            case 27:
                List linkParts = (List) obj;
                Object savedUrl = linkParts.get(0);
                Objects.requireNonNull(savedUrl);
                String url = (String) savedUrl;
                Object savedStyles = linkParts.get(1);
                SessionBridge styleSetSaver = SaverRegistry.styleSetSaver;
                // The url is required. The styles are optional and stay null when slot 1 is null
                // or FALSE.
                if (savedStyles != null && !Support.areEqual(savedStyles, Boolean.FALSE)) {
                    linkStyles = (StyleSet) ((UnaryFunction) styleSetSaver.restore).invoke(savedStyles);
                }
                return new UrlAnnotation(url, linkStyles);
            case 28:
                return new KindValue(((Integer) obj).intValue());
            default:
                // Any id not listed above, including negative ones, builds a StyleCode from an
                // Integer.
                return new StyleCode(((Integer) obj).intValue());
        }
    }
}
