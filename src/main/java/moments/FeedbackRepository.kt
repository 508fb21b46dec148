/*
 * Posts a member's feedback for one Move session. submitFeedback first reads the stored session
 * for the workout id to get its workout key. It then builds a version-2 "session" request carrying
 * the member's id and sends it through BaseRequest's apiCall. The caller gets back only success or
 * failure.
 */
package moments

import app.ext.firstResult
import app.ext.toEmptyResult
import app.network.request.BaseRequest
import app.preferences2.MemberPreferences
import app.result.Result2
import com.talratix.guarda.network.events.ServiceCode
import feedback2.FeedbackApi
import feedback2.FeedbackPayloadRequestBody
import feedback2.FeedbackRequestBody

/**
 * The Move session's feedback (POST move/v2/feedbacks): the member's rate, reasons, challenge and other text for
 * the session result [submitFeedback]'s workoutId names, sent with the session's key.
 */
class FeedbackRepository internal constructor(
    private val service: FeedbackApi,
    private val sessions: GetWorkoutSessionDetailUseCase,
    private val preferences: MemberPreferences,
) : BaseRequest<Unit>() {

    override val serviceCode: ServiceCode get() = ServiceCode.MOVE_FEEDBACKS

    suspend fun submitFeedback(
        workoutId: String,
        rating: Int,
        selectedReasons: List<String>,
        challengeSentiment: Int?,
        otherText: String,
    ): Result2<Unit> {
        // Only the first result is used. On an error or a missing session, session is null and the
        // key below becomes an empty string, so the feedback is still sent.
        val session = (sessions.observeSession(workoutId).firstResult() as? Result2.Success)?.data
        // Example: an otherText of "" is sent as other = null, and a null challengeSentiment is
        // sent as a null challengingRange.
        val request = FeedbackRequestBody(
            patientId = preferences.userId,
            type = "session",
            payload = FeedbackPayloadRequestBody(
                version = 2,
                challengingRange = challengeSentiment,
                rate = rating,
                reasons = selectedReasons,
                other = otherText.ifEmpty { null },
                sessionKey = session?.workout?.key.orEmpty(),
                sessionResultId = workoutId,
            ),
        )
        // toEmptyResult discards the response body, leaving Result2<Unit>.
        return apiCall { service.postFeedback(request) }.toEmptyResult()
    }
}
