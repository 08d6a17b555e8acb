package unnamed;

/**
 * Sets the scale mode to Scale with the given factor, leaving other fields to copy.
 */
public final class ScaleSetter
        implements bp1 {

    public final double scale;

    public ScaleSetter(double scale) {
        this.scale=scale;
    }

    @Override
    public final Object invoke(Object property) {
        ImageSettingsState groupsEnter = (ImageSettingsState) property;
        groupsEnter.getClass();
        // 4071 is the mask telling copy which arguments to keep from the original.
        return ImageSettingsState.copy(groupsEnter, null, false, null, ScaleMode.Scale, scale, null, null, null, null, 0, null, null, 4071);
    }
}
