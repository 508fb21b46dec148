/*
 * Saves move-session feedback locally and then submits it to the backend. invoke stores a
 * FeedbackEntity through feedbackDao and waits for the enrollment record for the patient id. It
 * then maps that record, together with the answers and ratings, into a request and submits it
 * through apiCall. Any failure other than cancellation is logged and becomes fallbackResult
 * instead of propagating.
 */
package moments

import app.ext.awaitSuccess
import app.ext.logger
import app.ext.toResult
import app.feedback.data.FeedbackDao
import app.feedback.mapper.toFeedbackRequest
import app.logging.error
import app.repository.EnrollmentRepository
import app.result.Result2
import app.result.ApiResultFallback as fallbackResult
import app.util.toRatingValue
import kotlin.coroutines.cancellation.CancellationException
import com.talratix.guarda.storage.database.tables.feedback.FeedbackEntity
import feedback.oncall.FeedbackServiceCodes

class SendMoveSessionFeedbackUseCase(
    private val requestFactory: EnrollmentRepository,
    private val apiClient: FeedbackServiceCodes,
    private val feedbackDao: FeedbackDao
) {
    suspend operator fun invoke(
        rawPatientId: String,
        feedbackType: Int,
        answers: ArrayList<String?>,
        appStoreRating: Int?,
        feedbackText: String?
    ): Result2<*> {
        return try {
            // The entity stores the rating after toRatingValue, while the request below receives
            // the raw appStoreRating.
            val entity = FeedbackEntity(
                appStoreRating.toRatingValue(),
                feedbackType,
                rawPatientId,
                feedbackText,
                answers
            )
            // The insert runs before the lookup and the submit, so the feedback is stored even
            // when either of those later steps fails.
            feedbackDao.insertFeedback(entity)
            val rawResult = requestFactory.observeById(
                rawPatientId
            ).awaitSuccess()
            try {
                when (rawResult) {
                    is Result2.Success -> {
                        // If the success data is not a Pair, the cast throws and control lands in
                        // the inner catch with the mapping error log.
                        val requestBody = (rawResult.data as Pair<*, *>).toFeedbackRequest(
                            feedbackType,
                            answers,
                            appStoreRating,
                            feedbackText
                        )
                        apiClient.apiCall { apiClient.submitFeedback(requestBody) }.toResult()
                    }

                    is Result2.ErrorResult -> rawResult
                    is Result2.Loading -> rawResult
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown at both levels so that it is never turned into
                // fallbackResult.
                throw e
            } catch (e: Exception) {
                logger.error(
                    "failed to map result: ${e.message}"
                )
                fallbackResult
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logger.error(
                "failed to send feedback: ${e.message}"
            )
            fallbackResult
        }
    }
}
