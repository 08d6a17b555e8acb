package info.garbetia.screenstream

import android.app.Application
import android.content.Context
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import unnamed.SettingsHolder
import unnamed.StreamClients

/**
 * Starts Koin with what the app's parts get from it: the context and the one SettingsHolder.
 */
class App : Application() {
    override fun onCreate() {
        super.onCreate()
        startKoin {
            modules(module {
                single<Context> { this@App }
                single { SettingsHolder(get()) }
                single { StreamClients() }
            })
        }
    }

    override fun onTerminate() {
        stopKoin()
        super.onTerminate()
    }
}
