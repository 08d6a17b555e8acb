package info.garbetia.screenstream.common.analytics

/** The analytics service that the streaming sessions' events go to: a name and its parameters. */
fun interface StreamingAnalytics {
    fun logEvent(name: String, params: Map<String, Any>)
}
