/*
 * Combines a direction-aware placement rule with static helpers. The helpers read and set
 * Configuration fields, return two Bitmap.Config constants, cast to AutofillId and throw
 * exceptions. Each throw* helper always throws, so callers put an unreachable return after it.
 */
package unnamed;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.view.autofill.AutofillId;

public final class ConfigurationApi implements pn {
    @Override
    public final int d(int i, em2 direction) {
        float f;
        if (direction == em2.Ltr) {
            f = -1.0f;
        } else {
            f = 1.0f;
        }
        return Math.round((1.0f + f) * (i / 2.0f));
    }

    public static int getColorMode(Configuration configuration) {
        return configuration.colorMode;
    }

    public static int getFontWeightAdjustment(Configuration configuration) {
        return configuration.fontWeightAdjustment;
    }

    public static Bitmap.Config getHardwareConfig() {
        return Bitmap.Config.HARDWARE;
    }

    public static Bitmap.Config getRgbaF16Config() {
        return Bitmap.Config.RGBA_F16;
    }

    public static AutofillId toAutofillId(Object obj) {
        return (AutofillId) obj;
    }

    public static void setColorMode(Configuration configuration, int i) {
        configuration.colorMode = i;
    }

    public static void throwIllegalArgument(String msg) {
        throw new IllegalArgumentException(msg);
    }

    public static void throwIllegalArgumentObject(Object obj) {
        throw new IllegalArgumentException(obj.toString());
    }

    public static void throwIllegalState(String msg) {
        throw new IllegalStateException(msg);
    }

    /**
     * The message is msg followed by obj's string form: msg "bad: " with obj 3 gives "bad: 3".
     */
    public static void throwIllegalStateWithPrefix(Object obj, String msg) {
        throw new IllegalStateException(new StringBuilder(msg).append(obj).toString());
    }

    public static void throwIndexOutOfBounds(String msg) {
        throw new IndexOutOfBoundsException(msg);
    }
}
