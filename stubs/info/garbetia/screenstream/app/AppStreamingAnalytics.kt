// Stand-in for the app's analytics service (the build's firebase flavour), which is not rebuilt:
// it keeps the events it is given and writes each to the Android log.
package info.garbetia.screenstream.app

import android.util.Log
import info.garbetia.screenstream.common.analytics.StreamingAnalytics
import java.util.concurrent.CopyOnWriteArrayList

class AppStreamingAnalytics : StreamingAnalytics {
    val events: MutableList<Pair<String, Map<String, Any>>> = CopyOnWriteArrayList()

    override fun logEvent(name: String, params: Map<String, Any>) {
        events += name to params
        Log.i("AppStreamingAnalytics", "$name $params")
    }
}
