/*
 * Works as a plain SettingsState-to-SettingsState function; invoke returns the very instance it is
 * given, with no copy.
 */
package unnamed

import android.content.Context

/**
 * Carries settings over from an older store. The code gives no older format, so there is nothing
 * to carry over and the stored settings pass through unchanged.
 */
class SettingsMigration(context: Context) : (SettingsState) -> SettingsState {
    override fun invoke(state: SettingsState) = state
}
