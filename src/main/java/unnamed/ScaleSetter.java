/*
 * Maps an ImageSettings to a copy made with output selection Scale and the stored scale. The input
 * must be non-null, because getClass throws on null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ScaleSetter
        implements Function1 {

    public final double scale;

    public ScaleSetter(double scale) {
        this.scale=scale;
    }

    @Override
    public final Object invoke(Object property) {
        ImageSettings groupsEnter = (ImageSettings) property;
        groupsEnter.getClass();
        return ImageSettings.copy(groupsEnter, null, false, null, OutputSelection.Scale, scale, null, null, null, null, 0, null, null, 4071);
    }
}
