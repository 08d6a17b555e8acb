/*
 * Wraps a StreamingAnalytics sink with one method per session event. Each method builds a fixed
 * event name and parameter map and passes them through log. Consent flags build up through
 * observeConsent and are read only when consentCallFinished logs them. The failure methods log
 * first and then tell the optional handler.
 */
package unnamed

import info.garbetia.screenstream.common.analytics.StreamingAnalytics

/**
 * Turns one session's calls into events on the analytics sink. The consent observations are kept
 * until the consent call finishes, and then go out as one consent event. A sink that throws never
 * reaches the caller: its failure goes to reportFailure. Start and foreground failures also go to
 * the error handler, where there is one.
 */
class SessionEventTracker(
    private val analytics: StreamingAnalytics,
    private val errorHandler: SessionFailureHandler?,
    private val reportFailure: (Throwable) -> Unit,
) {
    /**
     * Both flags only ever go from false to true and nothing resets them, so a second
     * consentCallFinished sends the same values again.
     */
    private var savedConsentTaken = false
    private var systemConsentSubmitted = false

    fun observeConsent(savedConsentTaken: Boolean, systemConsentSubmitted: Boolean) {
        // The flags are merged with OR: observing (true, false) and then (false, true) leaves both
        // true.
        this.savedConsentTaken = this.savedConsentTaken || savedConsentTaken
        this.systemConsentSubmitted = this.systemConsentSubmitted || systemConsentSubmitted
    }

    fun consentCallFinished() = log(
        "consent",
        "saved_consent_taken" to savedConsentTaken,
        "system_consent_submitted" to systemConsentSubmitted,
    )

    fun startFailed(failure: SessionFailure) {
        log("start_failed", "failure" to failure.name)
        // The handler runs even when logging failed, because log has already caught the sink's
        // exception.
        errorHandler?.onFailure(failure)
    }

    fun foregroundFailed(failure: SessionFailure) {
        log("foreground_failed", "failure" to failure.name)
        errorHandler?.onFailure(failure)
    }

    fun started(streamActiveElapsedMillis: Long, activeConsumerCount: Int) = log(
        "started",
        "stream_active_elapsed_millis" to streamActiveElapsedMillis,
        "active_consumer_count" to activeConsumerCount,
    )

    fun consumersChanged(streamActiveElapsedMillis: Long, activeConsumerCount: Int) = log(
        "consumers_changed",
        "stream_active_elapsed_millis" to streamActiveElapsedMillis,
        "active_consumer_count" to activeConsumerCount,
    )

    fun ended(serviceStartAttempts: Int, streamActiveElapsedMillis: Long, consentFlow: String) = log(
        "ended",
        "service_start_attempts" to serviceStartAttempts,
        "stream_active_elapsed_millis" to streamActiveElapsedMillis,
        "consent_flow" to consentFlow,
    )

    fun startAborted() = log("start_aborted")

    private fun log(name: String, vararg params: Pair<String, Any>) {
        try {
            analytics.logEvent(name, mapOf(*params))
        } catch (throwable: Throwable) {
            // Throwable is caught, so an Error thrown by the sink also ends here.
            reportFailure(throwable)
        }
    }
}
