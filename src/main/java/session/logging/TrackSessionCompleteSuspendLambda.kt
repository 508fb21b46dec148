/*
 * Sends the "MA_session_complete" event for a tracked session with these values: the type mapped
 * through the events object, the cached entry point, the session key, and jalnoVan reported as
 * "is_pelvic_profile_session".
 */
package session.logging

import com.talratix.guarda.domain.session.BloomSessionType

class TrackSessionCompleteSuspendLambda(
    private val events: SessionEvents,
    private val sessionType: BloomSessionType,
    private val sessionKey: String,
    private val jalnoVan: Boolean
) {

    suspend fun invokeSuspend() {
        val sessionParams = arrayOf(
            Pair("session_type", events.sessionTypeValue(sessionType)),
            Pair("entry_point", events.sessionDataSource.cache.get()),
            Pair("session_key", sessionKey),
            Pair("is_pelvic_profile_session", jalnoVan)
        )

        events.sendEvent("MA_session_complete", mapOf(*sessionParams))
    }
}
