/*
 * Declares a Retrofit GET call that fetches one exercise's history; the exercise code fills the
 * path and sections goes in as a query parameter.
 */
package app.exercisehistory

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ExerciseHistoryApi {
    @GET("v1/physical-therapy/exercise-history/{exercise_code}")
    suspend fun getExerciseHistory(
        @Path("exercise_code")
        exerciseCode: Int,
        @Query("sections")
        sections: String,
    ): Response<ExerciseHistoryResponse>
}
