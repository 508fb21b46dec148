package physiotherapy.api

import requestparams.LanguageParameter
import requestparams.UtcOffsetParameter
import motivation2.ReasonsResponse
import motivation2.SubmitReasonRequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import app.workout.WorkoutExercisesResponse

/**
 * Retrofit endpoints for physical-therapy sessions. The exercises path uses "sessions" and the
 * feedback paths use "session", so keep each string as written. The feedback POST has no query
 * annotations, and the GET has only the language one.
 */
interface PhysioSessionApi {

    /**
     * Fetches the list of exercises for a PT session.
     *
     * GET v1/physical-therapy/sessions/{session_id}/exercises
     */
    @GET("v1/physical-therapy/sessions/{session_id}/exercises")
    @UtcOffsetParameter
    @LanguageParameter
    suspend fun getSessionExercises(
        @Path("session_id") sessionId: Int,
    ): Response<WorkoutExercisesResponse>

    /**
     * Submits a session feedback reason.
     *
     * POST v1/physical-therapy/session/feedback/reasons
     */
    @POST("v1/physical-therapy/session/feedback/reasons")
    suspend fun submitFeedbackReasons(
        @Body reasonRequestBody: SubmitReasonRequestBody,
    ): Response<Unit>

    /**
     * Fetches the session feedback reasons.
     *
     * GET v1/physical-therapy/session/feedback/reasons
     */
    @GET("v1/physical-therapy/session/feedback/reasons")
    @LanguageParameter
    suspend fun getFeedbackReasons(): Response<ReasonsResponse>
}
