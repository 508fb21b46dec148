/*
 * Logs an analytics event and submits the chosen reason key. Free text from state is sent only for
 * the other-reason key, and null is sent otherwise. It then navigates through emitErrorEvent.
 */
package motivation

import reason.Reason
import app.analytics6.AnalyticsTracker

suspend fun BririRoMotivationViewModel.submitReasonContinuation(reason: Reason) {
    AnalyticsTracker.logEventWithDefaults(
        bririRoEvents.analytics, "MA_why_go_session_with_reason", "Sword Go",
        eventName = "MA_why_go_session_with_reason"
    )
    val freeText = if (reason.key == "sword_go_answer_other_reason") stateValue.freeText else null
    submitReasonUseCase.submitReason(reason.key, freeText)
    emitErrorEvent()
}
