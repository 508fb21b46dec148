/*
 * Declares Retrofit suspend endpoints to submit and dismiss on-call feedback and to submit general
 * feedback; each returns Response<Unit>, so callers check only the HTTP result.
 */
package feedback.api

import app.feedback.FeedbackRequestBody
import oncall.feedback.CysaRexRequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT

interface FeedbackApi {

    @POST("v2/prevention/on-call/feedback")
    suspend fun submitCysaRex(
            @Body cysaRexBody: CysaRexRequestBody
    ): Response<Unit>

    /**
     * Sends the whole list as the body of a single request.
     */
    @POST("v2/feedbacks")
    suspend fun submitFeedbacks(
            @Body feedbackRequestBodyList: List<FeedbackRequestBody>
    ): Response<Unit>

    /**
     * Dismiss On Call Feedback
     */
    @PUT("v1/prevention/on-call/feedback/dismiss")
    suspend fun dismissCysaRex(): Response<Unit>
}
