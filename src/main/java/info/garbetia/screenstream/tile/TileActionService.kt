package info.garbetia.screenstream.tile

import android.app.StatusBarManager
import android.content.ComponentName
import android.content.Context
import android.graphics.drawable.Icon
import android.os.Build
import android.service.quicksettings.TileService
import java.util.function.Consumer
import info.garbetia.screenstream.R
import unnamed.TileRequestLogger

/** The app's quick-settings tile. */
class TileActionService : TileService() {
    companion object {
        /** Asks the system to add the app's tile to quick settings (Android 13 and later); TileRequestLogger logs its answer. */
        fun showAddTileRequest(context: Context) {
            if (Build.VERSION.SDK_INT < 33) return
            context.getSystemService(StatusBarManager::class.java)!!.requestAddTileService(
                ComponentName(context, TileActionService::class.java),
                context.getString(R.string.app_name),
                Icon.createWithResource(context, R.drawable.tile_small_24px),
                context.mainExecutor,
                @Suppress("UNCHECKED_CAST") (TileRequestLogger() as Consumer<Int>),
            )
        }
    }
}
