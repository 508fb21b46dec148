/*
 * Casts the source's endpoint to SeriesApi and fetches the stored series id; any other endpoint
 * type throws at call time.
 */
package academy.series.api

import app.onboarding.ServiceCodeSource

class SeriesRequestInvoke(
    private val seriesApi: ServiceCodeSource,
    private val seriesId: Int,
) {
    suspend operator fun invoke() =
        (seriesApi.endpoint as SeriesApi).fetchSeries(seriesId)
}
