/*
 * Gathers the feedback data from the current state, a string value, the current UTC time and the
 * stored user id, then builds feedback items and submits them to analytics.
 */
package academy.ui2

import app.share.ToStringHolder
import app.booking.slot.DateUtils2
import app.callbacks2.JourneyHelpers

class SendAcademyFeedbackHandler(
    private val viewModel: AcademyViewModel
) {
    suspend operator fun invoke() {
        val academyFeedbackData = viewModel.state.value.academyFeedbackData
        val stringValue = ToStringHolder.toStringValue()
        // The pattern gives a 24-hour timestamp to the second with no zone suffix.
        val dateTime = DateUtils2.formatNowUtc("yyyy-MM-dd HH:mm:ss")
        val userId = viewModel.appSharedPreferences.userId
        val feedbackItems = JourneyHelpers.buildFeedbackItems(academyFeedbackData, stringValue, dateTime, userId)
        viewModel.analyticsTracker.submitFeedback(feedbackItems)
    }
}
