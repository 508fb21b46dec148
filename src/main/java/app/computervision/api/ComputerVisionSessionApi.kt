/*
 * Declares the Retrofit suspend calls for a computer-vision session: fetch the upcoming session,
 * mark a session finished, post one exercise result and fetch one session exercise. Each call
 * returns a Retrofit Response, so callers must check the HTTP status and body themselves, because
 * non-success codes do not throw.
 */
package app.computervision.api

import app.exercise2.CvSessionExerciseResultRequestBody
import app.exercise2.CvSessionFinishedRequestBody
import app.exercise2.ExerciseDetailsResponse
import requestparams.LanguageParameter
import retrofit2.Response
import app.training.model.CvSessionResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface ComputerVisionSessionApi {
    @GET("thrive/v1/computer-vision/upcoming-session")
    @LanguageParameter(parameter = "language")
    suspend fun getUpcomingSession(): Response<CvSessionResponse>

    @PUT("thrive/v1/computer-vision/sessions/{session_id}/finished")
    suspend fun markSessionFinished(
        @Path("session_id") sessionId: String,
        @Body body: CvSessionFinishedRequestBody
    ): Response<Unit>

    /**
     * Session and exercise ids are Int in this call, while the other session calls take String
     * path values.
     */
    @POST("thrive/v1/computer-vision/sessions/{session_id}/exercises/{session_exercise_id}")
    suspend fun submitExerciseResult(
        @Path("session_id") sessionId: Int,
        @Path("session_exercise_id") sessionExerciseId: Int,
        @Body cvSessionExerciseResultRequestBody: CvSessionExerciseResultRequestBody
    ): Response<Unit>

    @GET("thrive/v1/computer-vision/sessions/{session_id}/exercises/{exercise_id}")
    suspend fun getSessionExercise(
        @Path("session_id") sessionId: String,
        @Path("exercise_id") exerciseId: String
    ): Response<ExerciseDetailsResponse>
}
