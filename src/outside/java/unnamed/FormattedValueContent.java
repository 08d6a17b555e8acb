package unnamed;

import java.text.NumberFormat;
import java.util.List;

/**
 * Composable lambda that holds the arguments for c52.m and passes them on unchanged each time it
 * is invoked.
 */
public final class FormattedValueContent implements ep1 {
    public final String title;
    public final String unit;
    public final NumberFormat numberFormat;
    public final fp1 style;
    public final List entries;
    public final long updateIntervalMs;
    public final bp1 onAction;

    public FormattedValueContent(String title, String unit, NumberFormat numberFormat, fp1 style, List entries, long updateIntervalMs, bp1 onAction, int flags) {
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
        xq1 composer = (xq1) p0;
        // The changed flags are a fixed constant, not taken from the caller's p1 argument.
        int changed = d72.M(1572865);
        // The flags argument given to the constructor is not stored and never reaches this call.
        c52.m(this.title, this.unit, this.numberFormat, this.style, this.entries, this.updateIntervalMs, this.onAction, composer, changed);
        return bv5.a;
    }
}
