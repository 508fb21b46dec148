/*
 * Retrofit endpoint that posts a feedback request body to move/v2/feedbacks and returns the raw
 * response without a parsed body.
 */
package feedback2

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

internal interface FeedbackApi {

    @POST("move/v2/feedbacks")
    suspend fun postFeedback(@Body feedbackRequestBody: FeedbackRequestBody): Response<Unit>
}
