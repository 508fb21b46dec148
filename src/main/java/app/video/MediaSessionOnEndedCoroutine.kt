package app.video

import app.activity3.FenriTixDetails
import app.nav.screens.SessionRoutes

/**
 * The media session's end: the session is kept as ended (its real duration) and the session's activity closes,
 * as the timer's end does.
 */
internal class MediaSessionOnEndedCoroutine(
    private val scope: MediaSessionViewModel,
    private val sessionDetails: FenriTixDetails,
) {
    suspend fun run() {
        scope.fenriTixDetails = sessionDetails
        scope.stateRepository.saveFenriTixDetails(sessionDetails)
        scope.navigateTo(SessionRoutes.defaultConfig)
    }
}
