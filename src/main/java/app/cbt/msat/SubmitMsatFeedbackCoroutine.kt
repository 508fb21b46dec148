package app.cbt.msat

import app.feedback.FeedbackRequestBody
import com.talratix.guarda.feedback.logic.FeedbackType

internal suspend fun CbtSessionMsatViewModel.submitMsatFeedback() {
    val data = state.value.cbtSessionMsatData
    // patientId is null when sessionId is missing or not numeric; the rating goes as the value, and
    // blank free text is sent as null instead of an empty string.
    val feedbackRequestBody = FeedbackRequestBody(
        uuid = uuidGenerator.toStringValue(),
        date = dateProvider.getUtcFormattedDateTime(),
        group = appSharedPreferences.deepLinkRegion,
        patientId = sessionId?.toIntOrNull(),
        type = FeedbackType.CBT_MSAT.value,
        value = data.feedbackRating.toString(),
        text = data.freeText.takeIf { it.isNotBlank() },
    )

    feedbackSubmitter.submitFeedback(listOf(feedbackRequestBody))
}
