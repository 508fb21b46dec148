/*
 * Declares the Retrofit endpoints for session results: get and patch one result by id, post a
 * single exercise result, and post a new session result. Every call is a suspend function that
 * returns the raw Response.
 */
package workout.session

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

interface SessionResultsService {

    @PATCH("move/v2/session-results/{id}")
    suspend fun updateSessionResult(
        @Path("id") id: String,
        @Body body: UpdateWorkoutSessionRequestBody
    ): Response<Unit>

    @GET("move/v2/session-results/{id}")
    suspend fun getSessionResult(
        @Path("id") id: String
    ): Response<SessionResultResponse>

    @POST("move/v1/session-results/exercise")
    suspend fun createExerciseResult(
        @Body body: SessionResultExerciseBody
    ): Response<Unit>

    @POST("move/v3/session-results")
    suspend fun createSessionResult(
        @Body body: CreateWorkoutSessionRequestBody
    ): Response<Any>
}
