/*
 * Two callbacks, one for each way a pending session's consent is settled; each receives that
 * session's ConsentObservation.
 */
package unnamed

/** Told how the consent of a pending session was had: a saved consent, or the system's dialog. */
interface SessionAnalytics {
    fun savedConsentTaken(session: ConsentObservation)

    fun systemConsentSubmitted(session: ConsentObservation, willAppear: Boolean)
}
