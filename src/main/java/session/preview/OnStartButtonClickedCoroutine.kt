package session.preview

import app.booking.slot.DateUtils2 as DateUtils
import session.logging.SessionEvents

/**
 * Reads sessionConfigs, so it must run only after the init load has finished.
 */
suspend fun OtherWelsaRoViewModel.onStartButtonClickedCoroutine() {
    analytics.sendEvent(
        "MA_session_start",
        mapOf(
            "session_type" to SessionEvents.sessionTypeValue(this.sessionConfigs.sessionType),
            "session_key" to this.sessionConfigs.externalSessionKey
        )
    )

    // Sends the UTC offset and the current UTC time with milliseconds.
    this.sessionRepository.syncSessionConfig(
        DateUtils.getUtcOffset(),
        DateUtils.formatNowUtc(
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
        )
    )
}
