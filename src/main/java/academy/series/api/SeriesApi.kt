package academy.series.api

import app.series.SeriesResponse
import network.ApiResponse
import network.http.GetRequest2
import network.http.Path2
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
