/*
 * Records consent and streaming-session analytics per ConsentKey by feeding a SessionEventTracker
 * that writes to StreamingAnalytics. beginConsent registers a PendingSession in the gate-guarded
 * pending map and returns it. savedConsentTaken and systemConsentSubmitted then find that tracker
 * by rebuilding the same key from the observed activity and display. The session's
 * consentCallFinished posts a one-time settlement to the main looper, which removes the entry and
 * only then tells the tracker the consent call finished, so observations must arrive before that
 * task runs. Failures along these paths are logged as warnings instead of being thrown to callers.
 */
package info.garbetia.screenstream.analytics

import android.os.Handler
import android.os.Looper
import info.garbetia.screenstream.common.analytics.StreamingAnalytics
import info.garbetia.screenstream.common.analytics.StreamingSessionAnalytics
import info.garbetia.screenstream.common.analytics.StreamingSessionAnalyticsFactory
import java.util.concurrent.atomic.AtomicBoolean
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import unnamed.ConsentKey
import unnamed.ConsentObservation
import unnamed.FailureLog
import unnamed.SessionAnalytics
import unnamed.SessionEventTracker
import unnamed.SessionFailure
import unnamed.SessionFailureHandler

internal class AppStreamingSessionAnalyticsFactory(
    private val analytics: StreamingAnalytics,
) : StreamingSessionAnalyticsFactory, SessionAnalytics, KoinComponent {
    /**
     * Resolved lazily from Koin on first use, with this factory as its parameter; reportFailure
     * wraps every use of it.
     */
    private val log: FailureLog by inject { parametersOf(this) }

    /**
     * Lock for the pending map; beginConsent, observeConsent, settle and the failure paths of
     * consentCallFinished all take it before touching the map.
     */
    private val gate = Any()

    // Sessions waiting for their consent call to settle, keyed by activity and display.
    private val pending = HashMap<ConsentKey, PendingSession>()
    /**
     * Every settlement runs on the main thread through this handler.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun beginConsent(
        session: ConsentKey,
        errorHandler: SessionFailureHandler,
    ): StreamingSessionAnalytics {
        val tracker = SessionEventTracker(
            analytics = analytics,
            errorHandler = errorHandler,
            reportFailure = { reportFailure("Streaming analytics sink failed", it) },
        )
        val pending = PendingSession(this, session, tracker)
        // Check and insert happen under one lock, so two concurrent begins for the same key cannot
        // both register.
        val isNew = synchronized(gate) {
            if (session in this.pending) {
                false
            } else {
                this.pending[session] = pending
                true
            }
        }
        // A duplicate key gets a session that drops calls, so the first registration keeps
        // receiving observations and no tracker is fed twice.
        if (!isNew) {
            reportFailure("Duplicate consent analytics binding")
            return NoOpSession
        }
        return pending
    }

    /**
     * With no pending entry to observe, this records a blocked start at once on the calling
     * thread: consent is marked as neither saved nor submitted, then the start failure and consent
     * completion follow.
     */
    override fun preflightFailed(errorHandler: SessionFailureHandler?) {
        val tracker = SessionEventTracker(
            analytics = analytics,
            errorHandler = errorHandler,
            reportFailure = { reportFailure("Streaming analytics sink failed", it) },
        )

        tracker.observeConsent(
            savedConsentTaken = false,
            systemConsentSubmitted = false,
        )

        tracker.startFailed(SessionFailure.BLOCKED)
        tracker.consentCallFinished()
    }

    override fun savedConsentTaken(session: ConsentObservation) {
        observeConsent(
            session = session,
            savedConsentTaken = true,
            systemConsentSubmitted = false,
        )
    }

    override fun systemConsentSubmitted(
        session: ConsentObservation,
        willAppear: Boolean,
    ) {
        // The submitted flag is true only when the system dialog will appear; a false willAppear
        // records the same flags as no consent taken.
        observeConsent(
            session = session,
            savedConsentTaken = false,
            systemConsentSubmitted = willAppear,
        )
    }

    private fun observeConsent(
        session: ConsentObservation,
        savedConsentTaken: Boolean,
        systemConsentSubmitted: Boolean,
    ) {
        try {
            // This key must match the ConsentKey passed to beginConsent. Sessions that were never begun
            // or have already settled have no entry, so they are ignored.
            val key = ConsentKey(
                session.activity.component.packageName,
                session.activity.className,
                session.displayId,
            )
            // The lock covers only the lookup, and the tracker is called outside it so tracker
            // work does not block begin or settlement.
            val tracker = synchronized(gate) { pending[key] }?.tracker
            tracker?.observeConsent(
                savedConsentTaken = savedConsentTaken,
                systemConsentSubmitted = systemConsentSubmitted,
            )
        } catch (throwable: Throwable) {
            // Also covers failures while reading the activity component to build the key.
            reportFailure("Consent analytics observation failed", throwable)
        }
    }

    private fun reportFailure(
        message: String,
        throwable: Throwable? = null,
    ) {
        // Logging failures are swallowed, so reporting can never throw back into an analytics
        // caller.
        try {
            // Only the exception's simple class name is kept, for example the message followed by
            // " (IllegalStateException)"; its message and stack trace are dropped.
            val errorText = throwable?.let { "$message (${it.javaClass.simpleName})" } ?: message
            log.warn(
                offender = "analytics",
                message = errorText,
            )
        } catch (_: Throwable) {
        }
    }

    private class PendingSession(
        private val factory: AppStreamingSessionAnalyticsFactory,
        val key: ConsentKey,
        val tracker: SessionEventTracker,
    ) : StreamingSessionAnalytics {
        /**
         * Ensures at most one settlement is scheduled, even if consentCallFinished is called
         * repeatedly or from several threads.
         */
        private val settlementPosted = AtomicBoolean(false)

        override fun consentCallFinished() {
            if (!settlementPosted.compareAndSet(false, true)) return
            try {
                // Deferring removal to the main looper keeps the entry live until the posted task
                // runs, so consent observations delivered before then still reach the tracker.
                val posted = factory.mainHandler.post {
                    settle(
                        factory = factory,
                        session = this,
                    )
                }
                // When the looper refuses the task, the entry is dropped and the tracker is never
                // told the consent call finished.
                if (!posted) {
                    synchronized(factory.gate) {
                        // Identity check: once this entry is gone, a newer session may hold the
                        // same key and must not be removed.
                        if (factory.pending[key] === this) {
                            factory.pending.remove(key)
                        }
                    }
                    factory.reportFailure("Main looper rejected consent analytics settlement")
                }
            } catch (throwable: Throwable) {
                synchronized(factory.gate) {
                    if (factory.pending[key] === this) {
                        factory.pending.remove(key)
                    }
                }
                factory.reportFailure("Could not schedule consent analytics settlement", throwable)
            }
        }

        /**
         * This and the following overrides forward straight to the tracker and do not depend on
         * whether settlement has happened.
         */
        override fun startFailed(
            failure: SessionFailure,
        ) {
            tracker.startFailed(failure)
        }

        override fun ended(
            serviceStartAttempts: Int,
            streamActiveElapsedMillis: Long,
            consentFlow: String,
        ) {
            tracker.ended(
                serviceStartAttempts = serviceStartAttempts,
                streamActiveElapsedMillis = streamActiveElapsedMillis,
                consentFlow = consentFlow,
            )
        }

        override fun foregroundFailed(
            failure: SessionFailure,
        ) {
            tracker.foregroundFailed(failure)
        }

        override fun started(
            activeConsumerCount: Int,
            streamActiveElapsedMillis: Long,
        ) {
            tracker.started(
                streamActiveElapsedMillis = streamActiveElapsedMillis,
                activeConsumerCount = activeConsumerCount,
            )
        }

        override fun consumersChanged(
            activeConsumerCount: Int,
            streamActiveElapsedMillis: Long,
        ) {
            tracker.consumersChanged(
                streamActiveElapsedMillis = streamActiveElapsedMillis,
                activeConsumerCount = activeConsumerCount,
            )
        }

        override fun startAborted() {
            tracker.startAborted()
        }

        private companion object {
            fun settle(
                factory: AppStreamingSessionAnalyticsFactory,
                session: PendingSession,
            ) {
                val shouldFinish = synchronized(factory.gate) {
                    // Because synchronized is inline, this return exits settle itself; it triggers
                    // when a failure path already removed the entry or another session replaced
                    // it.
                    if (factory.pending[session.key] !== session) return

                    factory.pending.remove(session.key)
                    true
                }
                if (shouldFinish) {
                    // Called outside the lock, after the entry is gone, so later observations for
                    // this key are ignored.
                    session.tracker.consentCallFinished()
                }
            }
        }
    }

    /**
     * Returned for duplicate bindings; each method it overrides does nothing.
     */
    private object NoOpSession : StreamingSessionAnalytics {
        override fun consentCallFinished() = Unit

        override fun startFailed(failure: SessionFailure) = Unit

        override fun ended(serviceStartAttempts: Int, streamActiveElapsedMillis: Long, consentFlow: String) = Unit

        override fun started(activeConsumerCount: Int, streamActiveElapsedMillis: Long) = Unit

        override fun consumersChanged(activeConsumerCount: Int, streamActiveElapsedMillis: Long) = Unit

        override fun startAborted() = Unit
    }
}
