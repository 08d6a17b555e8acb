package info.garbetia.screenstream.ui

import info.garbetia.screenstream.R

/** The app's tabs, as the navigation shows them: their name and icon. */
enum class AppTab(@get:JvmName("getLabelRes\$app") internal val labelRes: Int, @get:JvmName("getIconRes\$app") internal val iconRes: Int) {
    Stream(R.string.app_tab_stream, R.drawable.mjpeg_method_24px),
    Settings(R.string.app_tab_settings, R.drawable.settings_24px);

    companion object {
        /** The tab the app opens on. */
        @JvmStatic
        fun initial(): AppTab = Stream
    }
}
