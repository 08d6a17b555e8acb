/*
 * Draws a card with a title, the newest value, a line chart over StreamClients.TIME_SPAN_MS and
 * content under them. show works out the newest and highest values and builds a CurvePathBuilder
 * that draws the chart. It lays out the card in a padded Column and registers
 * FormattedValueContent so Compose can rerun it. The content lambda runs inside the card's column
 * scope.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.AndroidPath;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.ui.platform.ComposeHostKt;
import java.text.NumberFormat;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * The chart card: its title, the newest value in its unit, a chart of the entries' values (value
 * gives each TimePoint's) over the last time span, one bucket an interval long, and the content
 * under it.
 */
public final class ChartCard {
    /** The chart's height and the space above its top line, in dp. */
    private static final float CHART_HEIGHT = 96.0F;
    /**
     * The chart's top line sits 4 dp below its top edge.
     */
    private static final float CHART_TOP = 4.0F;

    /** Its restart is FormattedValueContent. */
    public static void show(String title, String unit, NumberFormat numberFormat, Function3 content, List entries, long intervalMs, Function1 value, Composer composer, int changed) {
        // This restart group's key must match the one Compose recorded for this call.
        composer = composer.startRestartGroup(-1280413374);
        if (composer.shouldExecute(true, changed & 1)) {
            ColorScheme colors = (ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme());
            // Density turns the dp sizes into pixels for the path builder.
            float density = ((Context) composer.consume(ComposeHostKt.getLocalContext())).getResources().getDisplayMetrics().density;
            double newest = 0.0;
            double max = 0.0;
            // newest ends up as the last entry's value and max as the largest value, never below
            // 0: values 2.0, 5.5 and 3.0 give newest 3.0 and max 5.5. An empty list gives 0 for
            // both.
            for (Object entry : entries) {
                newest = (Double) value.invoke(entry);
                max = Math.max(max, newest);
            }
            // The text is the formatted number, a space and the unit.
            String newestText = numberFormat.format(newest) + " " + unit;
            // The highest value reaches the top line; the fill is the line's colour, a quarter opaque.
            CurvePathBuilder chart = new CurvePathBuilder(new AndroidPath(), entries, CHART_HEIGHT * density, value, StreamClients.TIME_SPAN_MS,
                    CHART_TOP * density, max > 0.0 ? max : 1.0, intervalMs, new AndroidPath(), new SolidColor(colors.getPrimary() & 0xFFFFFFL | 0x40000000L),
                    colors.getPrimary(), new Stroke(2.0F * density), colors.getOutline());
            // In order the card draws the title, the newest value in the primary colour, a
            // full-width chart CHART_HEIGHT tall, and the caller's content.
            Function3 card = (scope, cardComposer, flags) -> {
                Composer c = (Composer) cardComposer;
                TextKt.Text(title, null, 0L, c, 0, 6);
                TextKt.Text(newestText, null, colors.getPrimary(), c, 0, 2);
                CanvasKt.Canvas(SizeKt.height(SizeKt.fillMaxWidth(Modifier.Companion), CHART_HEIGHT), chart, c, 0);
                content.invoke(scope, c, 0);
                return Unit.INSTANCE;
            };
            // The card has 16 dp of horizontal padding and 8 dp of vertical padding.
            ColumnKt.Column(PaddingKt.padding(Modifier.Companion, 16.0F, 8.0F), (Function3) ComposableLambdaKt.composableLambdaInstance(-1280413375, true, card), composer, 0, 0);
        } else {
            composer.skipToGroupEnd();
        }
        // A scope exists only when this call read state; FormattedValueContent then calls show
        // again with the same arguments.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new FormattedValueContent(title, unit, numberFormat, content, entries, intervalMs, value, changed));
        }
    }
}
