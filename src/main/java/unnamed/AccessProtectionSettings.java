/*
 * Builds the settings entry for access protection from a map that pairs each PIN policy with its
 * string resource. The entry's extra resource list is the policy label and help strings followed
 * by the option strings from that map.
 */
package unnamed;

import info.garbetia.screenstream.R;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public abstract class AccessProtectionSettings {
    /**
     * MapsKt.mapOf keeps the order of its pairs, so NewOnModuleStart always comes before Permanent
     * in values().
     */
    public static final Map accessPolicyOptions = MapsKt.mapOf(new Pair[]{
            new Pair(PinPolicy.NewOnModuleStart, R.string.mjpeg_pref_access_policy_new_on_module_start),
            new Pair(PinPolicy.Permanent, R.string.mjpeg_pref_access_policy_permanent)
    });

    /**
     * Static fields initialize in textual order, so this entry depends on accessPolicyOptions
     * staying above it; moved above, it would read a null map.
     */
    public static final PreferenceItem accessProtectionPreference = new PreferenceItem(
            SettingsGroup.Access,
            R.string.mjpeg_pref_access_protection,
            R.string.mjpeg_pref_access_protection_summary,
            CollectionsKt.plus(
                    CollectionsKt.listOf(new Integer[]{R.string.mjpeg_pref_access_policy_label, R.string.mjpeg_pref_access_policy_help}),
                    (Iterable) accessPolicyOptions.values()
            )
    );
}
