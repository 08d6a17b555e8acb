/*
 * Invoked with a Composer as its first argument, it casts that argument and calls ChartCard.show
 * with the seven stored fields. It returns Unit.INSTANCE so that it fits the Function2 shape.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import java.text.NumberFormat;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Composable lambda that holds the arguments for ChartCard.show and passes them on unchanged each
 * time it is invoked.
 */
public final class FormattedValueContent implements Function2 {
    public final String title;
    public final String unit;
    public final NumberFormat numberFormat;
    public final Function3 style;
    public final List entries;
    public final long updateIntervalMs;
    public final Function1 onAction;

    /**
     * The trailing flags argument is accepted but never stored.
     */
    public FormattedValueContent(String title, String unit, NumberFormat numberFormat, Function3 style, List entries, long updateIntervalMs, Function1 onAction, int flags) {
        this.title = title;
        this.unit = unit;
        this.numberFormat = numberFormat;
        this.style = style;
        this.entries = entries;
        this.updateIntervalMs = updateIntervalMs;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // The changed flags come from a fixed constant, not from p1, so every call passes
        // ChartCard.show the same flags. p1 itself is never read.
        int changed = RecomposeFlags.updateChangedFlags(1572865);
        ChartCard.show(this.title, this.unit, this.numberFormat, this.style, this.entries, this.updateIntervalMs, this.onAction, composer, changed);
        return Unit.INSTANCE;
    }
}
