package info.garbetia.screenstream.common.analytics

import unnamed.v85

/** One screen-capture session's analytics, from its consent to its end. */
interface StreamingSessionAnalytics {
    fun consentCallFinished()

    fun startFailed(failure: v85)

    fun ended(serviceStartAttempts: Int, streamActiveElapsedMillis: Long, consentFlow: String)

    fun foregroundFailed(failure: v85) = Unit

    fun started(activeConsumerCount: Int, streamActiveElapsedMillis: Long)

    fun consumersChanged(activeConsumerCount: Int, streamActiveElapsedMillis: Long)

    fun startAborted()
}
