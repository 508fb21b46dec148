package academy.series.api

import app.series.SeriesResponse
import retrofit2.Response as ApiResponse
import retrofit2.http.GET as GetRequest2
import retrofit2.http.Path as Path2
import requestparams.LanguageParameter

interface SeriesApi {
  /**
   * seriesId fills the path, e.g. 12 gives "v2/prevention/series/12".
   */
  @LanguageParameter
  @GetRequest2("v2/prevention/series/{seriesId}")
  suspend fun fetchSeries(
    @Path2("seriesId")
    seriesId: Int,
  ): ApiResponse<SeriesResponse>
}
