package session.preview

import session.logging.SessionEvents

/**
 * Reads sessionConfigs, so it must run only after the init load has finished. The session's start
 * (its sync, SignupDBDeletionSessionSync) is not built.
 */
suspend fun OtherWelsaRoViewModel.onStartButtonClickedCoroutine() {
    analytics.trackSessionEvent(
        "MA_session_start",
        hashMapOf(
            "session_type" to with(SessionEvents) { this@onStartButtonClickedCoroutine.sessionConfigs.sessionType.sessionTypeValue() },
            "session_key" to this.sessionConfigs.externalSessionKey
        )
    )
}
