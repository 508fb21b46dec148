/*
 * Declares a Retrofit GET that fetches one workout session by substituting the id into the path.
 */
package workout.data

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import requestparams.LanguageParameter

interface WorkoutSessionApi {
    @GET("move/v2.1/sessions/{id}")
    @LanguageParameter(parameter = "language")
    suspend fun fetchSession(@Path("id") id: String): Response<WorkoutResponse>
}
