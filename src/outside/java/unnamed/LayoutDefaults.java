/*
 * Holds fixed layout defaults and a composable helper that remembers a LayoutInfo built from the
 * current density and scale.
 */
package unnamed;

public abstract class LayoutDefaults {
    public static final du0 DEFAULT_SIZE;
    public static final float DEFAULT_WIDTH;

    static {
        // DEFAULT_SIZE wraps the packed 16 by 8 pair.
        long packSize = FlowOps.packSize(16.0f, 8.0f);
        DEFAULT_WIDTH = 200.0f;
        DEFAULT_SIZE = new du0(packSize);
    }

    public static LayoutInfo rememberLayoutInfo(xq1 composer) {
        ko3 paddingValuesImpl = PaddingDefaults.DEFAULT_PADDING;
        int roundToPx = ((DensityProvider) composer.j(CompositionLocals.h)).b0(4.0f);
        long scale = ((LayoutScale) (ScaleSource) composer.j(CompositionLocals.LocalScale)).toLong();
        boolean changed = composer.d(roundToPx) | composer.d(1) | composer.e(scale);
        Object rememberedValue = composer.L();
        // Builds a new LayoutInfo and hands it to composer.i0 when any of the three key checks
        // returned true or the stored slot still holds Defaults.defaultValue; otherwise the
        // earlier instance is returned.
        if (changed || rememberedValue == Defaults.defaultValue) {
            rememberedValue = new LayoutInfo(roundToPx, scale);
            composer.i0(rememberedValue);
        }
        return (LayoutInfo) rememberedValue;
    }
}
