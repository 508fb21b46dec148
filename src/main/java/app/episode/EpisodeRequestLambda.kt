/*
 * Loads one prevention episode by id through the request's repository.
 */
package app.episode

import academy3.Episode

class EpisodeRequestLambda(private val request: EpisodeRequest, private val  episodeId: Int) {
    suspend fun invoke(): retrofit2.Response<Episode> {
        return request.repository.getPreventionEpisode(episodeId)
    }
}
