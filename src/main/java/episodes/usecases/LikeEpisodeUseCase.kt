package episodes.usecases

import app.ext.toEmptyResult
import app.metrics3.SessionMetricsApiCall
import app.result.Result2
import episodes.like.EpisodeLikeRequestInvoke
import retrofit2.Response

/**
 * Toggles the like of an episode (ACADEMY_SERIES_EPISODES_LIKE); only success or failure is kept.
 */
class LikeEpisodeUseCase(private val request: SessionMetricsApiCall) {

    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(seriesId: Int, episodeId: Int): Result2<Unit> =
        request.apiCall { EpisodeLikeRequestInvoke(request, seriesId, episodeId)() as Response<Any> }.toEmptyResult()
}
