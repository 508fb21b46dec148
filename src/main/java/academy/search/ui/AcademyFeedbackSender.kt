/*
 * Builds a feedback request from the view model's current feedback data, a newly generated id, the
 * patient id and the current UTC time, then submits it through the view model's feedback use case.
 */
package academy.search.ui

import app.sessions.SessionsPerformanceHistory
import app.booking.slot.DateUtils2

internal class AcademyFeedbackSender(
    private val viewModel: AcademySearchViewModel,
) {

    suspend fun send() {
        val uiState = viewModel.state.value
        val feedbackData = uiState.academyFeedbackData
        val feedbackId = viewModel.uuidGenerator.toStringValue()
        val patientId = viewModel.appSharedPreferences.getPatientId()
        // The timestamp is the moment of sending, in UTC, to the second.
        val dateStr = DateUtils2.formatNowUtc("yyyy-MM-dd HH:mm:ss")
        val feedbackRequest = SessionsPerformanceHistory.buildFeedbackList(feedbackData, feedbackId, dateStr, patientId)
        viewModel.feedbackRepository.submitFeedback(feedbackRequest)
    }
}
