/*
 * Exposes SDK_LEVEL, which is fixed at zero. On API level 30 and above, class initialization also
 * queries SdkExtensionProbe for several extension versions.
 */
package unnamed;

import android.os.Build;

public abstract class Constants {
    public static final int SDK_LEVEL;

    static {
        SDK_LEVEL = 0;
        if (Build.VERSION.SDK_INT >= 30) {
            SdkExtensionProbe.getVersion(30);
            SdkExtensionProbe.getVersion(31);
            SdkExtensionProbe.getVersion(33);
            SdkExtensionProbe.getVersion(1000000);
        }
    }
}
