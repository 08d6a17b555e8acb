/*
 * Builds spacing values, replacing each argument whose bit is set in defaultsMask with a dimension
 * read through the composer.
 */
package unnamed;

public abstract class LayoutFactory {
    public static SpacingValues create(long accent, long primary, long secondary, long tertiary, long quaternary, Composer composer, int defaultsMask) {
        // Bit 1 selects accent, 4 primary, 8 secondary, 16 tertiary and 32 quaternary. Example:
        // mask 5 replaces accent and primary.
        long accentValue = (defaultsMask & 1) != 0 ? DimensionDefaults.defaultDimension(31, composer) : accent;
        long defaultColor = ColorDefaults.DEFAULT_COLOR;
        long primaryValue = (defaultsMask & 4) != 0 ? DimensionDefaults.defaultDimension(14, composer) : primary;
        long secondaryValue = (defaultsMask & 8) != 0 ? DimensionDefaults.defaultDimension(18, composer) : secondary;
        if ((defaultsMask & 16) != 0) {
            tertiary = DimensionDefaults.defaultDimension(14, composer);
        }
        if ((defaultsMask & 32) != 0) {
            quaternary = DimensionDefaults.defaultDimension(18, composer);
        }

        // Tertiary and quaternary each fill two slots, and the color is
        // ColorDefaults.DEFAULT_COLOR whatever the mask.
        return new SpacingValues(primaryValue, secondaryValue, tertiary, quaternary, accentValue, defaultColor, tertiary, quaternary);
    }

    static {
        LayoutUtil.configure(2, 12.0F);
    }
}
