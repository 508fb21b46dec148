/*
 * Fetches the series with the given id through the source's apiCall and turns the raw response
 * into a Result2 typed as SeriesResponse, without any mapping.
 */
package academy.series

import academy.series.api.SeriesRequestInvoke
import app.ext.toResult
import app.onboarding.ServiceCodeSource
import app.result.Result2
import app.series.SeriesResponse
import retrofit2.Response

/**
 * Loads a series with its episodes (GET v2/prevention/series/{seriesId}).
 */
class GetSeriesUseCase(private val request: ServiceCodeSource) {

    /**
     * seriesId goes straight into the request, and a Success is assumed to hold a SeriesResponse.
     */
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(seriesId: Int): Result2<SeriesResponse> =
        request.apiCall { SeriesRequestInvoke(request, seriesId)() as Response<Any> }.toResult() as Result2<SeriesResponse>
}
