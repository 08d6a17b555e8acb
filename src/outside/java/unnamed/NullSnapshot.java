/*
 * Shared, stateless ForegroundStyle with no content: its size is unspecified, its aspect ratio is
 * NaN and its painter is null.
 */
package unnamed;

public final class NullSnapshot implements ForegroundStyle {
    public static final NullSnapshot INSTANCE = new NullSnapshot();

    @Override
    public final long getUnspecifiedSize() {
        int marker = ColorConstants.marker;
        return ColorConstants.UNSPECIFIED;
    }

    @Override
    public final float getAspectRatio() {
        return Float.NaN;
    }

    @Override
    public final Brush getPainter() {
        return null;
    }
}
