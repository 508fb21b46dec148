/*
 * Declares Retrofit suspend endpoints for a monthly overview, queried by month and year, and for
 * streak info. Both return the raw Response, so callers check the status before reading the body.
 */
package app.move.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import requestparams.LanguageParameter
import requestparams.UtcOffsetParameter

interface MoveApi {
    @GET("move/v1/month/overview")
    @LanguageParameter
    suspend fun getMonthlyOverview(
        @Query("month")
        month: Int,
        @Query("year")
        year: Int
    ): Response<MonthlyOverviewResponse>

    @GET("move/v1/streaks/info")
    @LanguageParameter
    @UtcOffsetParameter
    suspend fun getStreakInfo(): Response<StreakInfoResponse>
}
