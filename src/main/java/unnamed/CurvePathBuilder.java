/*
 * Draws a time-series chart into a Compose DrawScope: three grid lines, then a curve through the
 * points, then the area under the curve filled with fillPaint, then the curve stroked in
 * lineColor. On x, each point is placed relative to the newest point's time across timeSpan. On y,
 * it is placed between baseY (value 0) and topY (value maxValue), using the value from
 * valueSelector. Points in the same or adjacent buckets of bucketSize are joined by cubic curves;
 * elsewhere the line drops to baseY. linePath and fillPath are reset on each invocation, so the
 * same builder can redraw every frame.
 */
package unnamed;

import android.graphics.Path;

import androidx.compose.ui.graphics.AndroidPath;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Fill;
import androidx.compose.ui.graphics.drawscope.Stroke;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

public final class CurvePathBuilder implements Function1 {
    public final AndroidPath linePath;
    /**
     * Elements are cast to TimePoint; the last element's time is the reference that maps to the
     * right edge.
     */
    public final List points;
    public final float baseY;
    public final Function1 valueSelector;
    public final long timeSpan;
    public final float topY;
    public final double maxValue;
    public final long bucketSize;
    public final AndroidPath fillPath;
    public final Brush fillPaint;
    public final long lineColor;
    public final Stroke lineStroke;
    public final long gridColor;

    public CurvePathBuilder(AndroidPath linePath, List points, float baseY, Function1 valueSelector, long timeSpan, float topY, double maxValue, long bucketSize, AndroidPath fillPath, Brush fillPaint, long lineColor, Stroke lineStroke, long gridColor) {
        this.linePath = linePath;
        this.points = points;
        this.baseY = baseY;
        this.valueSelector = valueSelector;
        this.timeSpan = timeSpan;
        this.topY = topY;
        this.maxValue = maxValue;
        this.bucketSize = bucketSize;
        this.fillPath = fillPath;
        this.fillPaint = fillPaint;
        this.lineColor = lineColor;
        this.lineStroke = lineStroke;
        this.gridColor = gridColor;
    }

    @Override
    public final Object invoke(Object obj) {
        AndroidPath linePath = this.linePath;
        Path path = linePath.getInternalPath();
        DrawScope scope = (DrawScope) obj;
        // The path object is reused across draws, so it must be cleared first or segments from
        // earlier frames would pile up.
        linePath.reset();
        float baseY = this.baseY;
        float topY = this.topY;
        // three horizontal grid lines from top to base
        for (int i = 0; i < 3; i++) {
            // i / 2.0 gives 0, 0.5 and 1, so the lines sit at topY, the midpoint and baseY; with
            // topY 10 and baseY 110 that is 10, 60 and 110.
            float lineY = (baseY - topY) * (i / 2.0F) + topY;
            // Offsets are packed as Compose Offset longs, with x in the high 32 bits and y in the
            // low 32; start leaves the high bits zero, so x is 0.
            long start = Float.floatToRawIntBits(lineY) & 0xffffffffL;
            // getSize() packs the width in the high 32 bits, so shifting right by 32 yields the
            // width's float bits.
            long widthBits = Float.floatToRawIntBits(Float.intBitsToFloat((int) (scope.getSize() >> 32)));
            long end = Float.floatToRawIntBits(lineY) & 0xffffffffL | widthBits << 32;
            // 0.75 dp is converted to pixels for the current density.
            float strokeWidth = scope.toPx(0.75F);
            scope.drawLine(this.gridColor, start, end, strokeWidth);
        }
        List points = this.points;
        TimePoint newest = (TimePoint) CollectionsKt.lastOrNull(points);
        // An empty list leaves startTime at 0, but the loop below then never runs.
        long startTime = newest != null ? newest.time : 0L;
        // previous is the last emitted point, packed the same way; starting at (0, baseY) matches
        // the moveTo below.
        long previous = Float.floatToRawIntBits(baseY) & 0xffffffffL;
        path.moveTo(0.0F, baseY);
        // Null marks the first point, which therefore takes the gap branch: lineTo(0, baseY),
        // lineTo(x, baseY), then up to the point.
        Long previousTime = null;
        for (TimePoint point : (List<TimePoint>) points) {
            Double value = (Double) this.valueSelector.invoke(point);
            // A null value from valueSelector plots as 0, which is at baseY.
            double pointValue = value != null ? value.doubleValue() : 0.0;
            long time = point.time;
            long span = this.timeSpan;
            // x places the point so startTime (the newest point's) maps to width times one full
            // span; values outside are clamped to 0..width. With span 60 and width 300, the newest
            // point lands at 300 and one 60 older at 0.
            float x = RangesKt.coerceIn(Float.intBitsToFloat((int) (scope.getSize() >> 32)) * ((float) (time - startTime + span) / span), 0.0F,
                    Float.intBitsToFloat((int) (scope.getSize() >> 32)));
            // Value 0 maps to baseY and maxValue maps to topY. With baseY 100, topY 0 and maxValue
            // 50, a value of 25 gives y 50. y is not clamped, so values above maxValue rise past
            // topY.
            float y = (baseY - topY) * (float) (1.0 - pointValue / this.maxValue) + topY;
            long xBits = Float.floatToRawIntBits(x);
            long current = Float.floatToRawIntBits(y) & 0xffffffffL | xBits << 32;
            segment: {
                if (previousTime != null) {
                    // Bucket indices come from integer division. With bucketSize 60, times 119 and
                    // 120 fall in buckets 1 and 2 and are joined; times 119 and 181 fall in
                    // buckets 1 and 3 and are not.
                    long bucket = this.bucketSize;
                    // neighbouring buckets are joined by a smooth curve
                    if (time / bucket - previousTime / bucket <= 1L) {
                        float previousX = Float.intBitsToFloat((int) (previous >> 32));
                        int currentXBits = (int) (current >> 32);
                        // Both control points share the midpoint x, one at the previous y and one
                        // at the current y. From (100,80) to (200,40), the controls are (150,80)
                        // and (150,40).
                        float midX = (Float.intBitsToFloat(currentXBits) + previousX) / 2.0F;
                        float previousY = Float.intBitsToFloat((int) (previous & 0xffffffffL));
                        int currentYBits = (int) (current & 0xffffffffL);
                        path.cubicTo(midX, previousY, midX, Float.intBitsToFloat(currentYBits), Float.intBitsToFloat(currentXBits),
                                Float.intBitsToFloat(currentYBits));
                        break segment;
                    }
                }
                // a gap drops the line to the base and rises again at the new point
                linePath.lineTo(Float.intBitsToFloat((int) (previous >> 32)), baseY);
                int currentXBits = (int) (current >> 32);
                linePath.lineTo(Float.intBitsToFloat(currentXBits), baseY);
                linePath.lineTo(Float.intBitsToFloat(currentXBits), Float.intBitsToFloat((int) (current & 0xffffffffL)));
            }
            // This is recorded after either branch, so the next point compares against this one.
            previousTime = time;
            previous = current;
        }
        // With no points, the line runs flat along baseY across the full width, so the fill and
        // stroke still have a baseline.
        if (points.isEmpty()) {
            linePath.lineTo(Float.intBitsToFloat((int) (scope.getSize() >> 32)), baseY);
        }
        AndroidPath fillPath = this.fillPath;
        fillPath.reset();
        // The fill copies the curve, then closes it down the right edge to baseY and back to x 0,
        // which encloses the area beneath the curve.
        fillPath.addPath(linePath, 0L);
        fillPath.lineTo(Float.intBitsToFloat((int) (scope.getSize() >> 32)), baseY);
        fillPath.lineTo(0.0F, baseY);
        fillPath.getInternalPath().close();
        // The fill is drawn before the stroke, so the line stays on top.
        scope.drawPath(fillPath, this.fillPaint, 1.0F, Fill.INSTANCE);
        scope.drawPath(linePath, this.lineColor, 1.0F, this.lineStroke);
        return Unit.INSTANCE;
    }
}
