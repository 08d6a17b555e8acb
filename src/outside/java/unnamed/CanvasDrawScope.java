/*
 * Carries out DrawScope drawing by turning each draw call into a CanvasOps call on
 * drawParams.canvas with a configured PaintHolder. Two paints are cached, one for fill and one for
 * stroke; each is created on first use and then shared by every later draw. Because their state
 * carries over between calls, applyPaint (used for solid-color draws) and createPaint (used for
 * brush, painter and image draws) reset color, shader, color filter, blend mode and filter quality
 * on every call, writing a value only when it differs. Geometry arrives as longs that each pack
 * two floats.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Shader;

public final class CanvasDrawScope implements DrawScope {
    /**
     * It is created after drawParams, so that field is already assigned when this scope is handed
     * to DrawContext.
     */
    public final DrawContext drawContext;
    /**
     * Holds the target canvas, density, layout direction and offset. It starts with EmptyCanvas,
     * the default density, left-to-right direction and offset 0 until these are replaced.
     */
    public final DrawParameters drawParams;
    /**
     * Both paints stay null until first needed and are then reused, so each draw must reset every
     * property it relies on.
     */
    public PaintHolder fillPaint;
    public PaintHolder strokePaint;

    public CanvasDrawScope() {
        DensityValue density = ElementConverter.defaultDensity;
        DrawParameters drawParameters = new DrawParameters();
        drawParameters.density = density;
        drawParameters.layoutDirection = Direction.Ltr;
        drawParameters.canvas = EmptyCanvas.INSTANCE;
        drawParameters.offset = 0L;
        this.drawParams = drawParameters;
        this.drawContext = new DrawContext(this);
    }

    /**
     * Prepares the fill or stroke paint for a solid color. The color's own alpha is multiplied by
     * alpha: a color at alpha 0.8 drawn with alpha 0.5 is set to 0.4, and at exactly 1 the color
     * passes unchanged. Shader and color filter are cleared so a gradient or filter left by an
     * earlier brush draw cannot leak into this draw.
     */
    public static PaintHolder applyPaint(CanvasDrawScope canvasDrawScope, long color, DrawStyle drawStyle, float alpha, int blendMode) {
        PaintHolder paintForStyle = canvasDrawScope.getPaintForStyle(drawStyle);
        long colorWithAlpha = color;
        if (alpha != 1.0f) {
            colorWithAlpha = ColorUtil.withAlpha(ColorUtil.getAlpha(colorWithAlpha) * alpha, colorWithAlpha);
        }
        long currentColor = paintForStyle.getColor();
        int hash = ColorUtil.defaultHash;
        if (!ColorValues.isEqual(currentColor, colorWithAlpha)) {
            paintForStyle.setColor(colorWithAlpha);
        }
        if ((Shader) paintForStyle.shader != null) {
            paintForStyle.setShader(null);
        }
        if (!ArgumentChecker.areEqual((ColorFilter) paintForStyle.colorFilter, null)) {
            paintForStyle.setColorFilter(null);
        }
        if (paintForStyle.blendMode != blendMode) {
            paintForStyle.setBlendMode(blendMode);
        }
        // Bitmap filtering that is already on counts as filter quality 1; otherwise the quality is
        // set to 1.
        if (((Paint) paintForStyle.paint).isFilterBitmap()) {
            return paintForStyle;
        }
        paintForStyle.setFilterQuality(1);
        return paintForStyle;
    }

    @Override
    public final void drawCircle(long color, float radius, long center, DrawStyle drawStyle) {
        // Every draw method that takes no blendMode parameter uses blend mode 3.
        this.drawParams.canvas.drawCircle(radius, center, applyPaint(this, color, drawStyle, 1.0f, 3));
    }

    @Override
    public final void drawImageRect(ContentDrawScope contentDrawScope, long srcOffset, long srcSize, long dstSize, float alpha, ColorFilter colorFilter, int filterQuality) {
        // Image draws use the fill paint with no brush, but pass through the caller's color filter
        // and filter quality.
        this.drawParams.canvas.drawImageRect(contentDrawScope, srcOffset, srcSize, dstSize, createPaint(null, FillStyle.INSTANCE, alpha, colorFilter, 3, filterQuality));
    }

    @Override
    public final void drawLine(long color, long start, long end, float strokeWidth) {
        // With no StrokeStyle here, strokePaint is set up directly. Width comes from the argument,
        // and miter 4, cap 0 and join 0 are forced on every call, which undoes anything an earlier
        // StrokeStyle draw left on the shared paint.
        CanvasOps canvasOps = this.drawParams.canvas;
        PaintHolder paintHolder = this.strokePaint;
        if (paintHolder == null) {
            paintHolder = LayoutUtil.newPaint();
            paintHolder.setStyle(1);
            this.strokePaint = paintHolder;
        }
        Paint paint = (Paint) paintHolder.paint;
        long currentColor = paintHolder.getColor();
        int hash = ColorUtil.defaultHash;
        if (!ColorValues.isEqual(currentColor, color)) {
            paintHolder.setColor(color);
        }
        if ((Shader) paintHolder.shader != null) {
            paintHolder.setShader(null);
        }
        if (!ArgumentChecker.areEqual((ColorFilter) paintHolder.colorFilter, null)) {
            paintHolder.setColorFilter(null);
        }
        if (paintHolder.blendMode != 3) {
            paintHolder.setBlendMode(3);
        }
        if (paint.getStrokeWidth() != strokeWidth) {
            paintHolder.setStrokeWidth(strokeWidth);
        }
        if (paint.getStrokeMiter() != 4.0f) {
            paint.setStrokeMiter(4.0f);
        }
        if (paintHolder.getStrokeCap() != 0) {
            paintHolder.setStrokeCap(0);
        }
        if (paintHolder.getStrokeJoin() != 0) {
            paintHolder.setStrokeJoin(0);
        }
        if (!paint.isFilterBitmap()) {
            paintHolder.setFilterQuality(1);
        }
        canvasOps.drawLine(start, end, paintHolder);
    }

    @Override
    public final void drawPath(Path2 path2, long color, DrawStyle drawStyle) {
        this.drawParams.canvas.drawOutline(path2, applyPaint(this, color, drawStyle, 1.0f, 3));
    }

    @Override
    public final void drawPath(Path2 path2, Brush brush, float alpha, DrawStyle drawStyle, int blendMode) {
        this.drawParams.canvas.drawOutline(path2, createPaint(brush, drawStyle, alpha, null, blendMode, 1));
    }

    @Override
    public final void drawPainter(Painter painter, long topLeft, long size, long cornerRadius, float alpha, DrawStyle drawStyle) {
        CanvasOps canvas = this.drawParams.canvas;
        // Each packed long puts its first float (x, width or x radius) in the high 32 bits and the
        // second in the low 32 bits. For example, topLeft (10, 20) with size (30, 40) gives left
        // 10, top 20, right 40, bottom 60.
        float left = Float.intBitsToFloat((int) (topLeft >> 32));
        float top = Float.intBitsToFloat((int) (topLeft & 4294967295L));
        float right = Float.intBitsToFloat((int) (size >> 32)) + left;
        float bottom = Float.intBitsToFloat((int) (size & 4294967295L)) + top;
        canvas.drawRoundRect(left, top, right, bottom, Float.intBitsToFloat((int) (cornerRadius >> 32)), Float.intBitsToFloat((int) (cornerRadius & 4294967295L)), createPaint(painter, drawStyle, alpha, null, 3, 1));
    }

    @Override
    public final void drawRect(long color, long topLeft, long size, float alpha, int blendMode) {
        float left = Float.intBitsToFloat((int) (topLeft >> 32));
        float top = Float.intBitsToFloat((int) (topLeft & 4294967295L));
        float right = Float.intBitsToFloat((int) (size >> 32)) + left;
        float bottom = Float.intBitsToFloat((int) (size & 4294967295L)) + top;
        // A plain rectangle is drawn as a rounded one with zero radii and is always filled.
        this.drawParams.canvas.drawRoundRect(left, top, right, bottom, 0.0f, 0.0f, applyPaint(this, color, FillStyle.INSTANCE, alpha, blendMode));
    }

    @Override
    public final void drawRect(Brush brush, long topLeft, long size, float alpha, DrawStyle drawStyle) {
        DrawParameters drawParameters = this.drawParams;
        CanvasOps canvas = drawParameters.canvas;
        float left = Float.intBitsToFloat((int) (topLeft >> 32));
        float top = Float.intBitsToFloat((int) (topLeft & 4294967295L));
        float right = Float.intBitsToFloat((int) (size >> 32)) + left;
        float bottom = Float.intBitsToFloat((int) (size & 4294967295L)) + top;
        // Brush rectangles take alpha from the caller but always use blend mode 3 and filter
        // quality 1.
        canvas.drawRoundRect(left, top, right, bottom, 0.0f, 0.0f, createPaint(brush, drawStyle, alpha, null, 3, 1));
    }

    @Override
    public final void drawRoundRect(long color, long topLeft, long size, long cornerRadius, DrawStyle drawStyle) {
        DrawParameters drawParameters = this.drawParams;
        CanvasOps canvas = drawParameters.canvas;
        float left = Float.intBitsToFloat((int) (topLeft >> 32));
        float top = Float.intBitsToFloat((int) (topLeft & 4294967295L));
        float right = Float.intBitsToFloat((int) (size >> 32)) + left;
        float bottom = Float.intBitsToFloat((int) (size & 4294967295L)) + top;
        canvas.drawRoundRect(left, top, right, bottom, Float.intBitsToFloat((int) (cornerRadius >> 32)), Float.intBitsToFloat((int) (cornerRadius & 4294967295L)), applyPaint(this, color, drawStyle, 1.0f, 3));
    }

    @Override
    public final void drawRoundRectCorners(long color, float radiusX, float radiusY, long topLeft, long size, DrawStyle drawStyle) {
        DrawParameters drawParameters = this.drawParams;
        CanvasOps canvas = drawParameters.canvas;
        float left = Float.intBitsToFloat((int) (topLeft >> 32));
        float top = Float.intBitsToFloat((int) (topLeft & 4294967295L));
        float right = Float.intBitsToFloat((int) (size >> 32)) + left;
        float bottom = Float.intBitsToFloat((int) (size & 4294967295L)) + top;
        // Here the radii arrive as separate floats rather than a packed long.
        canvas.drawRoundRectCorners(left, top, right, bottom, radiusX, radiusY, applyPaint(this, color, drawStyle, 1.0f, 3));
    }

    /**
     * With a brush, the brush writes its own shader, color and alpha into the paint, using alpha
     * and this scope's current size. Without a brush, the shader is cleared, the color is set to
     * ColorUtil.unset and the paint alpha is set to alpha. The stored 0-255 alpha is divided by
     * 255 for that comparison, so 255 reads as 1.0.
     */
    public final PaintHolder createPaint(Brush brush, DrawStyle drawStyle, float alpha, ColorFilter colorFilter, int blendMode, int filterQuality) {
        PaintHolder paintForStyle = getPaintForStyle(drawStyle);
        Paint paint = (Paint) paintForStyle.paint;
        if (brush != null) {
            brush.applyTo(alpha, getSize(), paintForStyle);
        } else {
            if ((Shader) paintForStyle.shader != null) {
                paintForStyle.setShader(null);
            }
            long currentColor = paintForStyle.getColor();
            long unset = ColorUtil.unset;
            if (!ColorValues.isEqual(currentColor, unset)) {
                paintForStyle.setColor(unset);
            }
            if (paint.getAlpha() / 255.0f != alpha) {
                paintForStyle.setAlpha(alpha);
            }
        }
        // Both branches compare and set the color filter and blend mode, and a null colorFilter
        // clears any earlier filter.
        if (!ArgumentChecker.areEqual((ColorFilter) paintForStyle.colorFilter, colorFilter)) {
            paintForStyle.setColorFilter(colorFilter);
        }
        if (paintForStyle.blendMode != blendMode) {
            paintForStyle.setBlendMode(blendMode);
        }
        // The shortcut treats bitmap filtering on as quality 1 and off as 0, so any other
        // filterQuality value always reaches setFilterQuality.
        if ((paint.isFilterBitmap() ? 1 : 0) == filterQuality) {
            return paintForStyle;
        }
        paintForStyle.setFilterQuality(filterQuality);
        return paintForStyle;
    }

    @Override
    public final DrawContext getDrawContext() {
        return this.drawContext;
    }

    @Override
    public final float getDensity() {
        // Density and font scale are read from drawParams on every call, so replacing
        // drawParams.density takes effect at once.
        return this.drawParams.density.getDensity();
    }

    @Override
    public final float getFontScale() {
        return this.drawParams.density.getFontScale();
    }

    /**
     * Fill returns fillPaint, created with style 0 if absent. A StrokeStyle returns strokePaint
     * with style 1, after copying its width, cap, miter and join, each only if it differs. Any
     * other style calls Invariants.fail() and yields null if that returns.
     */
    public final PaintHolder getPaintForStyle(DrawStyle drawStyle) {
        if (ArgumentChecker.areEqual(drawStyle, FillStyle.INSTANCE)) {
            PaintHolder paintHolderNewPaint = this.fillPaint;
            if (paintHolderNewPaint != null) {
                return paintHolderNewPaint;
            }
            PaintHolder paintHolderNewPaint2 = LayoutUtil.newPaint();
            paintHolderNewPaint2.setStyle(0);
            this.fillPaint = paintHolderNewPaint2;
            return paintHolderNewPaint2;
        }
        if (!(drawStyle instanceof StrokeStyle)) {
            Invariants.fail();
            return null;
        }
        PaintHolder paintHolderNewPaint3 = this.strokePaint;
        if (paintHolderNewPaint3 == null) {
            paintHolderNewPaint3 = LayoutUtil.newPaint();
            paintHolderNewPaint3.setStyle(1);
            this.strokePaint = paintHolderNewPaint3;
        }
        Paint paint = (Paint) paintHolderNewPaint3.paint;
        float strokeWidthPublic = paint.getStrokeWidth();
        StrokeStyle strokeStyle = (StrokeStyle) drawStyle;
        float width = strokeStyle.width;
        if (strokeWidthPublic != width) {
            paintHolderNewPaint3.setStrokeWidth(width);
        }
        int strokeCap = paintHolderNewPaint3.getStrokeCap();
        int cap = strokeStyle.cap;
        if (strokeCap != cap) {
            paintHolderNewPaint3.setStrokeCap(cap);
        }
        float strokeMiterPublic = paint.getStrokeMiter();
        float miter = strokeStyle.miter;
        if (strokeMiterPublic != miter) {
            paint.setStrokeMiter(miter);
        }
        int strokeJoin = paintHolderNewPaint3.getStrokeJoin();
        int join = strokeStyle.join;
        if (strokeJoin != join) {
            paintHolderNewPaint3.setStrokeJoin(join);
        }
        return paintHolderNewPaint3;
    }

    @Override
    public final Direction getLayoutDirection() {
        return this.drawParams.layoutDirection;
    }
}
