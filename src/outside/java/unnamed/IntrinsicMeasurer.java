/*
 * Contract for minimum and maximum intrinsic width and height; the height queries also take a
 * Direction.
 */
package unnamed;

public interface IntrinsicMeasurer {
    int getMaxIntrinsicHeight(DensityProvider densityProvider, Direction direction);

    int getMaxIntrinsicWidth(DensityProvider densityProvider);

    int getMinIntrinsicHeight(DensityProvider densityProvider, Direction direction);

    int getMinIntrinsicWidth(DensityProvider densityProvider);
}
