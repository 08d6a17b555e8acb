/*
 * One shared PreferenceItem for the crop setting, listing no error strings.
 */
package unnamed

import info.garbetia.screenstream.R

/** The crop setting of the image group. */
object CropRowDefaults {
    @JvmField
    val DEFAULT = PreferenceItem(SettingsGroup.Image, R.string.mjpeg_pref_image_crop_enabled, R.string.mjpeg_pref_image_crop_enabled_summary, emptyList())
}
