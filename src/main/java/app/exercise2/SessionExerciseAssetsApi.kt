/*
 * Retrofit interface whose suspend fetchAssets sends a GET with both ids placed in the path and
 * returns the raw Response wrapping SessionExerciseAssetsResponse.
 */
package app.exercise2

import requestparams.LanguageParameter
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * REST end-point for retrieving session exercise assets.
 */
internal interface SessionExerciseAssetsApi {
    @GET("thrive/v1/computer-vision/sessions/{session_id}/exercises/{session_exercise_id}/assets")
    @LanguageParameter
    suspend fun fetchAssets(
        @Path("session_id") sessionId: Int,
        @Path("session_exercise_id") sessionExerciseId: Int
    ): Response<SessionExerciseAssetsResponse>

}
