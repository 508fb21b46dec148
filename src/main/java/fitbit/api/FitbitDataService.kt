/*
 * Retrofit interface for the Fitbit data endpoints: one-day intraday steps and heart rates, a
 * paged activity list, and a sleep date range. Each call returns the raw Response.
 */
package fitbit.api

import fitbit.FitbitActivities
import fitbit.FitbitActivityHeartRates
import fitbit.FitbitActivitySteps
import fitbit.FitbitSleeps
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface FitbitDataService {

  @GET("1/user/-/activities/steps/date/{day}/1d/15min.json")
  suspend fun getStepsIntraDay(@Path("day") day: String): Response<FitbitActivitySteps>

  @GET("1/user/-/activities/list.json")
  suspend fun getActivities(
    @Query("afterDate") afterDate: String,
    @Query("offset") offset: Int,
    @Query("limit") limit: Int,
    @Query("sort") sort: String,
  ): Response<FitbitActivities>

  @GET("1/user/-/activities/heart/date/{day}/1d/5min.json")
  suspend fun getHeartRatesIntraDay(@Path("day") day: String): Response<FitbitActivityHeartRates>

  /**
   * The leading slash makes Retrofit resolve this path from the host root, not from any path in
   * the base URL, unlike the other endpoints here.
   */
  @GET("/1.2/user/-/sleep/date/{baseDate}/{endDate}.json")
  suspend fun getSleepRange(
    @Path("baseDate") baseDate: String,
    @Path("endDate") endDate: String,
  ): Response<FitbitSleeps>
}
