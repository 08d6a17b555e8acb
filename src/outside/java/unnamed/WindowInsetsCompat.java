/*
 * Wraps platform WindowInsets in an implementation object chosen by the running SDK level, and
 * offers helpers around it. The class-wide default comes from one of three implementations at
 * class load, while each new instance picks one of seven implementations in its constructor.
 * forView fills the implementation with the root insets, root view and system UI visibility when
 * the view is attached. Equality and hashing are left to the implementation.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.util.Objects;
import java.util.WeakHashMap;

public final class WindowInsetsCompat {
    public static WindowInsetsCompat DEFAULT_INSETS;

    static {
        int sdkInt = Build.VERSION.SDK_INT;

        // Levels 34 and up, 30 to 33, and below 30 each get their own default.
        if (sdkInt >= 34) {
            DEFAULT_INSETS = WindowInsetsImpl30.DEFAULT_INSETS;
        } else if (sdkInt >= 30) {
            DEFAULT_INSETS = InsetsImplApi30.DEFAULT_INSETS;
        } else {
            DEFAULT_INSETS = InsetsImpl.DEFAULT_INSETS;
        }

    }

    public final InsetsImpl impl;

    public WindowInsetsCompat(WindowInsets insets) {
        final int sdkInt = Build.VERSION.SDK_INT;
        // The first matching branch wins; e.g. level 32 skips the 35 and 34 checks and gets
        // InsetsImplApi31.
        if (sdkInt >= 35) {
            impl = new FoldingInsets(this, insets);
        } else if (sdkInt >= 34) {
            impl = new WindowInsetsImpl30(this, insets);
        } else if (sdkInt >= 31) {
            impl = new InsetsImplApi31(this, insets);
        } else if (sdkInt >= 30) {
            impl = new InsetsImplApi30(this, insets);
        } else if (sdkInt >= 29) {
            impl = new InsetsImplApi29(this, insets);
        } else if (sdkInt >= 28) {
            impl = new WindowInsetsCompatImpl(this, insets);
        } else {
            impl = new InsetsImplLegacy(this, insets);
        }
    }

    public static Insets subtract(Insets insets, int left, int top, int right, int bottom) {
        // Each side is reduced and clamped at zero; e.g. (10, 20, 0, 5) minus (4, 30, 0, 0) gives
        // (6, 0, 0, 5).
        final int newLeft = Math.max(0, insets.left - left);
        final int newTop = Math.max(0, insets.top - top);
        final int newRight = Math.max(0, insets.right - right);
        final int newBottom = Math.max(0, insets.bottom - bottom);
        if (newLeft == insets.left && newTop == insets.top && newRight == insets.right
                && newBottom == insets.bottom) {
            // When no side changes, the same object is returned and no new Insets is created.
            return insets;
        }
        return Insets.of(newLeft, newTop, newRight, newBottom);
    }

    public static WindowInsetsCompat forView(WindowInsets insets, View view) {
        // A null insets argument throws here; a null or detached view only skips the root-data
        // steps.
        final WindowInsetsCompat result = new WindowInsetsCompat(Objects.requireNonNull(insets));
        if (view != null && view.isAttachedToWindow()) {
            WeakHashMap viewMap = ViewHelpers.viewMap;
            final WindowInsetsCompat rootInsets = ViewInsetsApi.getRootWindowInsets(view);
            final InsetsImpl impl = result.impl;
            // Root insets and the root view are set before refresh runs, and visibility is applied
            // last.
            impl.setRootWindowInsets(rootInsets);
            final View rootView = view.getRootView();
            impl.captureRootView(rootView);
            impl.bindRootView(rootView);
            impl.refresh();
            final int systemUiVisibility = view.getWindowSystemUiVisibility();
            impl.setSystemUiVisibility(systemUiVisibility);
        }
        return result;
    }

    public final WindowInsets toWindowInsets() {
        InsetsImpl impl = this.impl;
        // Only an implementation that carries platform insets can convert back; any other yields
        // null.
        if (impl instanceof PlatformInsetsImpl) return ((PlatformInsetsImpl) impl).platformInsets;
        return null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WindowInsetsCompat)) return false;
        final WindowInsetsCompat that = (WindowInsetsCompat) other;
        return Objects.equals(impl, that.impl);
    }

    @Override
    public final int hashCode() {
        final InsetsImpl impl = this.impl;
        if (impl == null) {
            return 0;
        }
        return impl.hashCode();
    }

    public WindowInsetsCompat() {
        // The no-argument form builds the base InsetsImpl with no WindowInsets passed in.
        impl = new InsetsImpl(this);
    }
}
