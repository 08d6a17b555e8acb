package info.garbetia.screenstream.common.analytics

import unnamed.SessionFailure

/** One screen-capture session's analytics, from its consent to its end. */
interface StreamingSessionAnalytics {
    fun consentCallFinished()

    fun startFailed(failure: SessionFailure)

    fun ended(serviceStartAttempts: Int, streamActiveElapsedMillis: Long, consentFlow: String)

    fun foregroundFailed(failure: SessionFailure) = Unit

    fun started(activeConsumerCount: Int, streamActiveElapsedMillis: Long)

    fun consumersChanged(activeConsumerCount: Int, streamActiveElapsedMillis: Long)

    fun startAborted()
}
