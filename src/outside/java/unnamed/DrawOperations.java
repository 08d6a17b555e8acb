/*
 * Declares drawing primitives for arcs, circles, images, lines, painters, paths and rectangles
 * over a drawing context that supplies the canvas size. Static helpers fill in defaulted arguments
 * according to a bit mask and then delegate to these primitives. Positions and sizes travel as
 * longs holding two float bit patterns, x in the high 32 bits and y in the low 32. subtractOffsets
 * works on that layout so a defaulted size can be derived from the canvas size and a top-left
 * offset. Size and center are read from getDrawContext on each call, so defaults follow the
 * current context.
 */
package unnamed;

public interface DrawOperations extends DensityProvider {

    void drawArc(long color, long topLeft, long size, float alpha, int blendMode);

    void drawCircle(long color, float radius, long center, DrawStyle style);

    void drawContent(ImageHandle image, long srcOffset, long srcSize, long dstSize, float alpha, ColorFilter colorFilter, int filterQuality);

    void drawLine(long color, long start, long end, float width);

    void drawLineStyled(long color, float startAngle, float sweepAngle, long topLeft, long size, DrawStyle style);

    void drawPainter(BrushSource source, long topLeft, long size, long cornerRadius, float alpha, DrawStyle style);

    void drawPath(Path2 path, long color, DrawStyle style);

    void drawPath(Path2 path, Brush brush, float alpha, DrawStyle style, int blendMode);

    void drawRect(Brush brush, long topLeft, long size, float alpha, DrawStyle style);

    void drawRectOfColor(long color, long topLeft, long size, long cornerRadius, DrawStyle style);

    DrawingContext getDrawContext();

    Direction getLayoutDirection();

    /**
     * The center is derived from the context size on every call rather than stored, so it tracks
     * size changes.
     */
    default long getCenter() {
        return SizeMath.center(getDrawContext().getSize());
    }

    default long getSize() {
        return getDrawContext().getSize();
    }

    // The *Default helpers substitute default values for every argument whose bit is set in mask.
    static void drawArcDefault(DrawOperations drawOperations, long color, long size, float alpha, int mask) {
        // topLeft is always zero; bit 4 sizes the arc to the whole canvas, bit 8 sets alpha to
        // 1.0, and bit 0x40 selects blend mode 3, otherwise 0 is passed.
        drawOperations.drawArc(color, 0L, (mask & 4) != 0 ? subtractOffsets(drawOperations.getSize(), 0L) : size,
                (mask & 8) != 0 ? 1.0F : alpha, (mask & 0x40) != 0 ? 3 : 0);
    }

    static void drawCircleDefault(DrawOperations drawOperations, long color, float radius, long center, DrawStyle style, int mask) {
        drawOperations.drawCircle(color, radius, (mask & 4) != 0 ? drawOperations.getCenter() : center,
                (mask & 0x10) != 0 ? FillStyle.INSTANCE : style);
    }

    static void drawContentDefault(DrawOperations drawOperations, ImageHandle image, long srcSize, long dstSize, float alpha, ColorFilter colorFilter, int filterQuality, int mask) {
        // srcOffset is always zero; bit 0x10 makes the destination size equal the source size,
        // 0x20 sets alpha to 1.0 and 0x200 forces filter quality 1.
        drawOperations.drawContent(image, 0L, srcSize, (mask & 0x10) != 0 ? srcSize : dstSize,
                (mask & 0x20) != 0 ? 1.0F : alpha, colorFilter, (mask & 0x200) != 0 ? 1 : filterQuality);
    }

    static void drawPainterDefault(DrawOperations drawOperations, BrushSource source, long topLeft, long size, long cornerRadius, DrawStyle style, int mask) {
        long offset = (mask & 2) != 0 ? 0L : topLeft;
        // The offset is settled first because the defaulted size depends on it: a 100x80 canvas
        // with topLeft (10,20) gives size (90,60). Alpha is always 1.0 here.
        drawOperations.drawPainter(source, offset, (mask & 4) != 0 ? subtractOffsets(drawOperations.getSize(), offset) : size,
                cornerRadius, 1.0F, (mask & 0x20) != 0 ? FillStyle.INSTANCE : style);
    }

    static void drawPathDefault(DrawOperations drawOperations, Path2 path, long color, DrawStyle style, int mask) {
        drawOperations.drawPath(path, color, (mask & 8) != 0 ? FillStyle.INSTANCE : style);
    }

    static void drawPathWithBrushDefault(DrawOperations drawOperations, Path2 path, Brush brush, float alpha, DrawStyle style, int mask) {
        drawOperations.drawPath(path, brush, (mask & 4) != 0 ? 1.0F : alpha,
                (mask & 8) != 0 ? FillStyle.INSTANCE : style, (mask & 0x20) != 0 ? 3 : 0);
    }

    static void drawRectDefault(DrawOperations drawOperations, Brush brush, long topLeft, long size, float alpha, DrawStyle style, int mask) {
        long offset = (mask & 2) != 0 ? 0L : topLeft;
        // Same offset-then-size order as drawPainterDefault; bits 8 and 0x10 set alpha to 1.0 and
        // style to fill.
        drawOperations.drawRect(brush, offset, (mask & 4) != 0 ? subtractOffsets(drawOperations.getSize(), offset) : size,
                (mask & 8) != 0 ? 1.0F : alpha, (mask & 0x10) != 0 ? FillStyle.INSTANCE : style);
    }

    static void drawRectOfColorDefault(DrawOperations drawOperations, long color, long topLeft, long size, long cornerRadius, DrawStyle style, int mask) {
        // Only topLeft can take a default; size, corner radius and style are passed whatever the
        // mask.
        drawOperations.drawRectOfColor(color, (mask & 2) != 0 ? 0L : topLeft, size, cornerRadius, style);
    }

    static void drawWithColorFilter(DrawScopeWrapper drawScopeWrapper, ImageHandle image, ColorFilter colorFilter) {
        CanvasDrawScope canvasScope = drawScopeWrapper.canvasScope;
        // The image goes straight to the wrapper's canvas with a paint configured for fill, full
        // alpha and the given filter.
        canvasScope.drawParams.canvas.drawImage(image, canvasScope.configurePaint(null, FillStyle.INSTANCE, 1.0F, colorFilter, 3, 1));
    }

    // Subtracts two offsets packed as two float bit patterns in one long.
    static long subtractOffsets(long first, long second) {
        // Each component is decoded and subtracted separately, for example (100,80) minus (10,20)
        // gives (90,60).
        float x = Float.intBitsToFloat((int) (first >> 32)) - Float.intBitsToFloat((int) (second >> 32));
        float y = Float.intBitsToFloat((int) (first & 0xffffffffL)) - Float.intBitsToFloat((int) (second & 0xffffffffL));
        // The y bits are masked to 32 so that sign extension of a negative value cannot overwrite
        // the x half.
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }
}
