/*
 * Builds a display name for the device from the build manufacturer and model, and falls back to a
 * fixed label when nothing usable remains.
 */
package unnamed;

import android.os.Build;

import java.util.ArrayList;

public final class DeviceName {

    public final xf2 serializer() {
        return DeviceNameSerializer.INSTANCE;
    }

    public static String getDeviceName() {
        var manufacturer = z95.l1(Build.MANUFACTURER).toString();
        String model = z95.l1(Build.MODEL).toString();
        if (!ga5.y0(model, manufacturer, true)) {
            Iterable parts = ListFactory.E(new String[]{manufacturer, model});
            ArrayList nonBlankParts = new ArrayList<>();
            for (Object part : parts) {
                if (!z95.N0((String) part)) {
                    nonBlankParts.add(part);
                }
            }
            // Joins with a single space only the manufacturer and model parts that pass the z95.N0
            // filter.
            model = ListUtils.z0(nonBlankParts, " ", null, null, null, 62);
        }
        return z95.N0(model) ? "Android device" : model;
    }
}
