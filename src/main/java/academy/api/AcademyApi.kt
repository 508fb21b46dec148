package academy.api

import app.academy.watchedtime.WatchedTimeBody
import app.episodes.LikedEpisodesResponse
import academy3.Episode
import retrofit2.Response as ApiResponse
import retrofit2.http.Body as Body2
import retrofit2.http.GET as GetRequest2
import retrofit2.http.Path as Path2
import retrofit2.http.POST as PostRequest2
import requestparams.LanguageParameter

interface AcademyApi {
    @GetRequest2("v3/academy/liked/")
    @LanguageParameter
    suspend fun getLikedItems(): ApiResponse<LikedEpisodesResponse>

    @PostRequest2("v2/academy/series/{seriesId}/episodes/{episodeId}/watch")
    suspend fun watchEpisode(
        @Path2("seriesId") seriesId: Int,
        @Path2("episodeId") episodeId: Int,
    ): ApiResponse<Unit>

    @PostRequest2("v2/academy/series/{seriesId}/episodes/{episodeId}/like")
    suspend fun likeEpisode(
        @Path2("seriesId") seriesId: Int,
        @Path2("episodeId") episodeId: Int,
    ): ApiResponse<Unit>

    /**
     * The watched time goes in the request body as an ActivitiesDays object, not in the path.
     */
    @PostRequest2("v2/academy/series/{seriesId}/episodes/{episodeId}/watched-time")
    suspend fun updateEpisodeWatchedTime(
        @Path2("seriesId") seriesId: Int,
        @Path2("episodeId") episodeId: Int,
        @Body2 episodeWatchedTimeRequestBody: WatchedTimeBody,
    ): ApiResponse<Unit>

    @GetRequest2("v2/prevention/episodes/{episodeId}")
    @LanguageParameter
    suspend fun getPreventionEpisode(
        @Path2("episodeId") episodeId: Int,
    ): ApiResponse<Episode>

    /**
     * Shorts are addressed by their own id only, with no series segment.
     */
    @PostRequest2("v1/academy/shorts/{shortId}/like")
    suspend fun likeShort(
        @Path2("shortId") shortId: Int,
    ): ApiResponse<Unit>
}
