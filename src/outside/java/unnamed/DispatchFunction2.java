/*
 * A one-argument function whose behaviour is chosen by kind and whose only data is one long. Kinds
 * 0, 4, 5 and the default draw: an outline record, a diagonal line, or three vertical bars. Kind 1
 * runs a frame callback and resumes its continuation. Kind 2 scales a layer, kind 3 sets a cursor
 * selection handle, kind 6 returns the long, and kind 7 appends it to a byte buffer big-endian.
 * Sizes and points are longs packing two floats, with x or width in the high word and y or height
 * in the low word.
 */
package unnamed;

public final class DispatchFunction2 implements UnaryFunction {
    public final byte kind;
    /**
     * The single payload, used in turn as a line color, the argument to onFrame, a layer origin, a
     * handle position, a boxed result, or bytes to write.
     */
    public final long value;

    public DispatchFunction2(long value, byte kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        UnitValue unit = UnitValue.INSTANCE;
        long value = this.value;
        switch (kind) {
            case 0: {
                ScaleSource source = (ScaleSource) obj;
                // Width sits in the high 32 bits as float bits; e.g. a width of 40 gives halfWidth
                // 20, which is used for both the outline and the draw callback.
                float halfWidth = Float.intBitsToFloat((int) (source.scaleSpec.size() >> 32)) / 2.0f;
                ShapePath path = UiUtils.outlineFor(source, halfWidth);
                return source.createRecord(new OutlineDrawCallback(halfWidth, path, new DrawCallback(5, value), (byte) 0));
            }
            case 1: {
                FrameAwaiter awaiter = (FrameAwaiter) obj;
                UnaryFunction onFrame = awaiter.onFrame;
                if (onFrame != null) {
                    ResumableContinuation continuation = awaiter.continuation;
                    if (continuation != null) {
                        // Nothing runs unless both onFrame and continuation are set. A throw from
                        // onFrame becomes a FailureResult, so the continuation is resumed whether
                        // the callback succeeds or fails.
                        try {
                            obj = onFrame.invoke(Long.valueOf(value));
                        } catch (Throwable th) {
                            obj = new FailureResult(th);
                        }
                        continuation.resumeWith(obj);
                    }
                }
                return unit;
            }
            case 2: {
                LayerProperties layer = (LayerProperties) obj;
                layer.getClass();
                // Scales the layer to 75% on both axes around the given origin.
                layer.setScaleX(0.75f);
                layer.setScaleY(0.75f);
                layer.setOrigin(value);
                return unit;
            }
            case 3: {
                SemanticsReceiver receiver = (SemanticsReceiver) obj;
                // The handle is of Cursor type, placed at the given position and anchored in the
                // middle.
                receiver.set(SemanticsKeys.SELECTION_HANDLE, new HandleInfo(SelectionHandleType.Cursor, value, HandleAnchor.Middle, true));
                return unit;
            }
            case 4: {
                DrawingScope scope = (DrawingScope) obj;
                scope.getClass();
                // diagonal from (0, height) to (width, 0)
                long start = 4294967295L & Float.floatToRawIntBits(Float.intBitsToFloat((int) (scope.getSize() & 4294967295L)));
                long end = (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (scope.getSize() >> 32))) << 32;
                // Stroke of 1 density unit converted to pixels.
                float strokeWidth = scope.toPx(1f);
                scope.drawLine(value, start, end, strokeWidth);
                return unit;
            }
            case 5: {
                DrawingScope scope = (DrawingScope) obj;
                scope.getClass();
                // Draws the same diagonal as kind 4.
                long start = Float.floatToRawIntBits(Float.intBitsToFloat((int) (scope.getSize() & 4294967295L))) & 4294967295L;
                long end = (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (scope.getSize() >> 32))) << 32;
                float strokeWidth = scope.toPx(1f);
                scope.drawLine(value, start, end, strokeWidth);
                return unit;
            }
            case 6:
                return Long.valueOf(value);
            case 7: {
                ByteBufferChain buffer = (ByteBufferChain) obj;
                buffer.getClass();
                // big-endian write of the 8 bytes
                ByteSegment segment = buffer.writableSegment(8);
                byte[] data = segment.data;
                int limit = segment.limit;
                data[limit] = (byte) ((value >>> 56) & 255);
                data[limit + 1] = (byte) ((value >>> 48) & 255);
                data[limit + 2] = (byte) ((value >>> 40) & 255);
                data[limit + 3] = (byte) ((value >>> 32) & 255);
                data[limit + 4] = (byte) ((value >>> 24) & 255);
                data[limit + 5] = (byte) ((value >>> 16) & 255);
                data[limit + 6] = (byte) ((value >>> 8) & 255);
                data[limit + 7] = (byte) (value & 255);
                // Both the segment limit and the chain's total size advance by 8, so the two stay
                // in agreement.
                segment.limit = limit + 8;
                buffer.size += 8;
                // The break reaches the shared Unit return below.
                break;
            }
            default: {
                DrawingScope scope = (DrawingScope) obj;
                scope.getClass();
                // A 3-unit stroke in pixels, shared by all three bars.
                float strokeWidth = scope.toPx(3.0f);
                // three vertical lines at 20%, 50% and 80% of the width, each from the bottom up
                float x1 = Float.intBitsToFloat((int) (scope.getSize() >> 32)) * 0.2f;
                float bottom1 = Float.intBitsToFloat((int) (scope.getSize() & 4294967295L));
                // Each point packs the x float bits high and the y float bits low, matching the
                // size layout.
                long start1 = ((long) Float.floatToRawIntBits(x1) << 32)
                        | (Float.floatToRawIntBits(bottom1) & 4294967295L);
                float x1End = Float.intBitsToFloat((int) (scope.getSize() >> 32)) * 0.2f;
                // Tops are at 55%, about 15% and 35% of the height, so the bars span 45%, 85% and
                // 65% of it; e.g. on a 100 by 100 area the first bar runs from (20, 100) to (20,
                // 55).
                float top1 = Float.intBitsToFloat((int) (scope.getSize() & 4294967295L)) * 0.55f;
                long end1 = ((long) Float.floatToRawIntBits(x1End) << 32) | (Float.floatToRawIntBits(top1) & 4294967295L);
                long color = this.value;
                scope.drawLine(color, start1, end1, strokeWidth);
                float x2 = Float.intBitsToFloat((int) (scope.getSize() >> 32)) * 0.5f;
                float bottom2 = Float.intBitsToFloat((int) (scope.getSize() & 4294967295L));
                long x2Bits = Float.floatToRawIntBits(x2);
                long start2 = (Float.floatToRawIntBits(bottom2) & 4294967295L) | (x2Bits << 32);
                float x2End = Float.intBitsToFloat((int) (scope.getSize() >> 32)) * 0.5f;
                float top2 = Float.intBitsToFloat((int) (scope.getSize() & 4294967295L)) * 0.14999998f;
                scope.drawLine(color, start2, ((long) Float.floatToRawIntBits(x2End) << 32) | (Float.floatToRawIntBits(top2) & 4294967295L),
                        strokeWidth);
                float x3 = Float.intBitsToFloat((int) (scope.getSize() >> 32)) * 0.8f;
                float bottom3 = Float.intBitsToFloat((int) (scope.getSize() & 4294967295L));
                long x3Bits = Float.floatToRawIntBits(x3);
                long start3 = (Float.floatToRawIntBits(bottom3) & 4294967295L) | (x3Bits << 32);
                float x3End = Float.intBitsToFloat((int) (scope.getSize() >> 32)) * 0.8f;
                float top3 = Float.intBitsToFloat((int) (scope.getSize() & 4294967295L)) * 0.35000002f;
                scope.drawLine(color, start3, ((long) Float.floatToRawIntBits(x3End) << 32) | (Float.floatToRawIntBits(top3) & 4294967295L),
                        strokeWidth);
                return unit;
            }
        }
        return unit;
    }
}
