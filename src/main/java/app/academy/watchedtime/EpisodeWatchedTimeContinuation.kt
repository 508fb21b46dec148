/*
 * Sends one episode's watched seconds and optional activity-day count by casting the wrapped
 * endpoints to AcademyApi and calling updateEpisodeWatchedTime with a WatchedTimeBody.
 */
package app.academy.watchedtime

import academy.api.AcademyApi

class EpisodeWatchedTimeContinuation(
    val request: ServiceEndpoints,
    val episodeId: Int,
    private val watchedSeconds: Int,
    val activitiesDays: Int?,
) {
    suspend operator fun invoke(): Any? {
        val endpoints: ServiceEndpoints = this.request
        return (endpoints.endpoints as AcademyApi).updateEpisodeWatchedTime(this.episodeId,
            this.watchedSeconds,
            WatchedTimeBody(this.activitiesDays))
    }
}
