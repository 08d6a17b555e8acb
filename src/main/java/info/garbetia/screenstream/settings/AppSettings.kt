package info.garbetia.screenstream.settings

import android.app.UiModeManager
import android.content.Context
import info.garbetia.screenstream.common.settings.JsonPreferencesStore
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.Serializable

/**
 * The app's own settings, kept like the MJPEG settings: as JSON in the app's files folder,
 * `app_settings.json`, read on first use and written on each update.
 */
class AppSettings(context: Context) {
    /** Dynamic (wallpaper) colours, night mode as UiModeManager's MODE_NIGHT_* and the language tag, empty for the system's. */
    @Serializable
    data class Data(val dynamicTheme: Boolean = false, val nightMode: Int = UiModeManager.MODE_NIGHT_AUTO, val locale: String = "")

    private val store = JsonPreferencesStore(Data.serializer(), Data(), { File(context.filesDir, "app_settings.json") }, emptyList(), { Dispatchers.IO }, 0)

    val data: Flow<Data> = store.data

    suspend fun updateData(transform: (Data) -> Data): Data = store.updateData(transform)
}
