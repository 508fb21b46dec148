package episodes.usecases

import app.academy.watchedtime.EpisodeWatchedTimeContinuation
import app.academy.watchedtime.ServiceEndpoints
import app.ext.toEmptyResult
import app.result.Result2
import retrofit2.Response

/**
 * Reports how long an episode was watched (ACADEMY_SERIES_EPISODES_WATCHED_TIME); only success or
 * failure is kept.
 */
class WatchedTimeEpisodeUseCase(private val request: ServiceEndpoints) {

    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(seriesId: Int, episodeId: Int, watchedTime: Int?): Result2<Unit> =
        request.apiCall { EpisodeWatchedTimeContinuation(request, seriesId, episodeId, watchedTime)() as Response<Any> }
            .toEmptyResult()
}
