package info.garbetia.screenstream

import android.app.Application
import android.content.Context
import info.garbetia.screenstream.analytics.AppStreamingSessionAnalyticsFactory
import info.garbetia.screenstream.app.AppStreamingAnalytics
import info.garbetia.screenstream.common.analytics.StreamingAnalytics
import info.garbetia.screenstream.common.analytics.StreamingSessionAnalyticsFactory
import info.garbetia.screenstream.settings.AppSettings
import io.screenstream.mjpeg.MjpegState
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module
import unnamed.FailureLog
import unnamed.SessionAnalytics
import unnamed.SettingsHolder
import unnamed.StreamClients

/**
 * Starts Koin with what the app's parts get from it: the context, the one SettingsHolder, the app's
 * settings, the analytics sink, the streaming-session analytics (made at the start), a logger for
 * each owner, the stream's clients and the MJPEG stream's state.
 */
class App : Application() {
    override fun onCreate() {
        super.onCreate()
        startKoin {
            modules(module {
                single<Context> { this@App }
                single { SettingsHolder(get()) }
                single { AppSettings(get()) }
                single { AppStreamingAnalytics() } bind StreamingAnalytics::class
                single(createdAtStart = true) { AppStreamingSessionAnalyticsFactory(get()) }
                    .binds(arrayOf(StreamingSessionAnalyticsFactory::class, SessionAnalytics::class))
                factory { (owner: Any) -> FailureLog(owner) }
                single { StreamClients() }
                single { MjpegState() }
            })
        }
    }

    override fun onTerminate() {
        stopKoin()
        super.onTerminate()
    }
}
