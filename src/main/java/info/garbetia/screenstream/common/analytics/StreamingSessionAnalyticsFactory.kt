package info.garbetia.screenstream.common.analytics

import unnamed.ConsentKey
import unnamed.SessionFailureHandler

/** Begins the analytics of a screen-capture session, or records a start that was blocked before its consent. */
interface StreamingSessionAnalyticsFactory {
    fun beginConsent(session: ConsentKey, errorHandler: SessionFailureHandler): StreamingSessionAnalytics

    fun preflightFailed(errorHandler: SessionFailureHandler?)
}
