/*
 * Retrofit declaration of one suspending GET that loads a series by id into a wrapped
 * SeriesResponse.
 */
package academy.series.api

import app.series.SeriesResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import requestparams.LanguageParameter

interface SeriesApi {
  @LanguageParameter
  @GET("v2/prevention/series/{seriesId}")
  suspend fun fetchSeries(
    @Path("seriesId")
    seriesId: Int,
  ): Response<SeriesResponse>
}
