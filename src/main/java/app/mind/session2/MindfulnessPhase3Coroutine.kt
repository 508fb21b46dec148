/*
 * Logs a moment through the timer use case with the order number, session id, activity internal
 * name, last Loki message and a mood offset taken from the session details.
 */
package app.mind.session2

import app.extensions.orZero
import app.strings.LocalizedStrings

class MindfulnessPhase3Coroutine(
    private val viewModel: FenriTixViewModel
) {

    suspend fun run() {
        val fenriTixDetails = viewModel.fenriTixDetails
        val sessionId = fenriTixDetails.sessionUuid
        val orderNumber = fenriTixDetails.orderNumber.orZero()
        val stringResIds = LocalizedStrings.stringResIds
        // The offset is measured from 3, so a mood-before value of 5 gives 2.
        val moodPulseOffset = viewModel.fenriTixDetails.moodPulseBefore.orZero() - 3
        val activityName = viewModel.fenriTixDetails.activityDetails.activityInternalName
        viewModel.timerUseCase.logMoment(
            orderNumber,
            sessionId,
            true,
            activityName,
            viewModel.lokiAudioPlayer.lastMessage,
            moodPulseOffset,
        )
    }
}
