/*
 * Drawing-surface contract covering clipping, shape, line, outline and image drawing. It also
 * manages transform state through save, restoreAll, translate, scale, rotate and a matrix
 * transform, with finish and flush to end drawing. Several positions and sizes are passed as
 * single long values rather than separate floats. clipRectOf adapts a Bounds to the four-float
 * clipRect.
 */
package unnamed;

public interface CanvasOps {
    void clipPath(Path2 path);

    void clipRect(float left, float top, float right, float bottom, int clipOp);

    void drawCircle(float radius, long center, CanvasPaint paint);

    void drawImage(CanvasImage image, CanvasPaint paint);

    void drawImageRect(CanvasImage image, long srcSize, long dstOffset, long dstSize, CanvasPaint paint);

    void drawLine(long start, long end, CanvasPaint paint);

    void drawOutline(Path2 path, CanvasPaint paint);

    void drawOval(float left, float top, float right, float bottom, CanvasPaint paint);

    void drawRect(Bounds rect, CanvasPaint paint);

    void drawRoundRect(float left, float top, float right, float bottom, float radiusX, float radiusY, CanvasPaint paint);

    void drawRoundRectCorners(float left, float top, float right, float bottom, float radiusX, float radiusY, CanvasPaint paint);

    void finish();

    void flush();

    void restoreAll();

    void rotate(float degrees);

    void save();

    void scale(float scaleX, float scaleY);

    void transform(float[] matrix);

    void translate(float dx, float dy);

    /**
     * A null canvas fails with NullPointerException before any clipping. The clip op passed is
     * always 1.
     */
    static void clipRectOf(CanvasOps canvasOps, Bounds rect) {
        canvasOps.getClass();
        canvasOps.clipRect(rect.left, rect.top, rect.right, rect.bottom, 1);
    }
}
