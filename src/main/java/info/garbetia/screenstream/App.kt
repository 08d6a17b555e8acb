package info.garbetia.screenstream

import android.app.Application
import android.content.Context
import io.screenstream.mjpeg.MjpegState
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import unnamed.SettingsHolder

/**
 * Starts Koin with what the app's parts get from it: the context, the one SettingsHolder and the
 * MJPEG stream's state.
 */
class App : Application() {
    override fun onCreate() {
        super.onCreate()
        startKoin {
            modules(module {
                single<Context> { this@App }
                single { SettingsHolder(get()) }
                single { MjpegState() }
            })
        }
    }

    override fun onTerminate() {
        stopKoin()
        super.onTerminate()
    }
}
