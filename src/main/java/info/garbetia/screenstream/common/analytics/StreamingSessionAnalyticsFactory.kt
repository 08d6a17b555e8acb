package info.garbetia.screenstream.common.analytics

import unnamed.ConsentKey
import unnamed.ha5

/** Begins the analytics of a screen-capture session, or records a start that was blocked before its consent. */
interface StreamingSessionAnalyticsFactory {
    fun beginConsent(session: ConsentKey, errorHandler: ha5): StreamingSessionAnalytics

    fun preflightFailed(errorHandler: ha5?)
}
