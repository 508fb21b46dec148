/*
 * Wraps the episode request in apiCall and converts the outcome to a Result2 of Episode, so
 * callers get either the episode or an error.
 */
package episodes.usecases

import academy3.Episode
import app.episode.EpisodeRequest
import app.episode.EpisodeRequestLambda
import app.ext.toResult
import app.result.Result2

/**
 * Loads one episode of a series (GET v2/prevention/episodes/{episodeId}).
 */
class GetEpisodeUseCase(private val request: EpisodeRequest) {

    suspend operator fun invoke(episodeId: Int): Result2<Episode> =
        request.apiCall { EpisodeRequestLambda(request, episodeId).invoke() }.toResult()
}
