/*
 * Exposes defaultSize, copied from ColorMath.baseColor when the class loads.
 */
package unnamed;

public abstract class DefaultValues {
    public static final long defaultSize;

    static {
        int i = ColorMath.initMarker;
        defaultSize = ColorMath.baseColor;
    }
}
