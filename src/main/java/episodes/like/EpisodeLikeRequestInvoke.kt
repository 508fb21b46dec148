/*
 * Sends a like state for one episode through the client's target, cast to AcademyApi, when
 * invoked.
 */
package episodes.like

import academy.api.AcademyApi
import app.metrics3.SessionMetricsApiCall

class EpisodeLikeRequestInvoke(
    private val client: SessionMetricsApiCall,
    private val episodeId: Int,
    private val likeState: Int) {
    suspend operator fun invoke() = (client.target as AcademyApi).likeEpisode(episodeId, likeState)
}
