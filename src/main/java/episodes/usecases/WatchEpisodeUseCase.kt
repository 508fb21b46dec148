package episodes.usecases

import academy.api.AcademyApi
import app.ext.toEmptyResult
import app.result.Result2
import retrofit2.Response
import session.ServiceCodeResolver

/**
 * Marks an episode as watched (ACADEMY_SERIES_EPISODES_WATCH); only success or failure is kept.
 */
class WatchEpisodeUseCase(private val request: ServiceCodeResolver) {

    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(seriesId: Int, episodeId: Int): Result2<Unit> =
        request.apiCall { (request.payload as AcademyApi).watchEpisode(seriesId, episodeId) as Response<Any> }.toEmptyResult()
}
