/*
 * Builds window metrics (bounds plus a density scale) and raw window bounds from the platform
 * WindowManager. The current-bounds variants read getCurrentWindowMetrics directly, and the
 * maximum-bounds variant reads getMaximumWindowMetrics. The a56 builders either read bounds
 * directly or fetch them through qw.a() and wrap the Rect in pw before pairing it with a density.
 * Default and Fallback are distinct instances with no state of their own, so they behave alike.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.WindowManager;

import java.util.Objects;

public final class WindowMetricsCalculatorImpl implements e56, rw {

    public static final WindowMetricsCalculatorImpl Default = new WindowMetricsCalculatorImpl();
    public static final WindowMetricsCalculatorImpl Fallback = new WindowMetricsCalculatorImpl();

    @Override
    public a56 q0(final Context context, final zw0 density) {
        final var wm = context.getSystemService(WindowManager.class);
        final var metrics = wm.getCurrentWindowMetrics();
        final var scale = context.getResources().getDisplayMetrics().density;
        return new a56(Objects.requireNonNull(metrics.getBounds()), scale);
    }

    @Override
    public a56 N(final Context context, final zw0 density) {
        // Unlike q0, the bounds come from the calculator that qw.a() returns, and the density
        // comes from the given zw0.
        final var bounds = qw.a().f(context);
        final var windowBounds = new pw(bounds);
        return new a56(windowBounds, density.e(context));
    }

    @Override
    public Rect f(final Context context) {
        final var wm = context.getSystemService(WindowManager.class);
        // Maximum metrics give the largest bounds the window could take, not its current size.
        final var metrics = wm.getMaximumWindowMetrics();
        final var bounds = metrics.getBounds();
        return Objects.requireNonNull(bounds);
    }

    @Override
    public Rect c(final Activity activity) {
        final var wm = activity.getSystemService(WindowManager.class);
        final var metrics = wm.getCurrentWindowMetrics();
        final var bounds = metrics.getBounds();
        return Objects.requireNonNull(bounds);
    }

    @Override
    public a56 o(final Activity activity, final zw0 density) {
        // Activity counterpart of N, using the activity as the density context.
        final var bounds = qw.a().c(activity);
        final var windowBounds = new pw(bounds);
        return new a56(windowBounds, density.e(activity));
    }
}
