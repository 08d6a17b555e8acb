/*
 * Stateless singleton that returns the font weight adjustment ConfigurationApi reads from the
 * context's current resource configuration.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

public final class ScreenLayoutResolver {
    public static final ScreenLayoutResolver INSTANCE = new ScreenLayoutResolver();

    public final int resolveScreenLayout(Context context) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        return ConfigurationApi.getFontWeightAdjustment(configuration);
    }
}
