package info.garbetia.screenstream.settings

import android.app.UiModeManager
import android.content.Context
import info.garbetia.screenstream.common.settings.JsonPreferencesStore
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.Serializable

/**
 * The app's own settings, kept like the MJPEG settings: as JSON in the app's files folder,
 * `app_settings.json`, read when they are made and written on each update.
 */
class AppSettings(context: Context) {
    /**
     * Dynamic (wallpaper) colours, night mode as UiModeManager's MODE_NIGHT_* and the language tag,
     * empty for the system's; and the runtime permissions whose rationale the system showed.
     */
    @Serializable
    data class Data(
        val dynamicTheme: Boolean = false,
        val nightMode: Int = UiModeManager.MODE_NIGHT_AUTO,
        val locale: String = "",
        val permissionsWithObservedRationale: Set<String> = emptySet(),
    )

    private val store = JsonPreferencesStore(Data.serializer(), Data(), { File(context.filesDir, "app_settings.json") }, emptyList(), { Dispatchers.IO }, 0)

    val data: StateFlow<Data> = store.data.stateIn(CoroutineScope(Dispatchers.IO), SharingStarted.Eagerly, runBlocking { store.data.first() })

    suspend fun updateData(transform: (Data) -> Data): Data = store.updateData(transform)
}
