/*
 * Retrofit service for the academy endpoints: listing liked items, marking an episode watched or
 * liked, posting watched time, loading a prevention episode and liking a short. Every call is a
 * suspend function that returns a Retrofit Response, so callers check the status code and body
 * themselves. Path placeholders are filled from the Int arguments, and the two GET calls also
 * carry the custom LanguageParameter annotation.
 */
package academy.api

import app.academy.watchedtime.WatchedTimeBody
import app.episodes.LikedEpisodesResponse
import academy3.Episode
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.POST
import requestparams.LanguageParameter

interface AcademyApi {
    @GET("v3/academy/liked/")
    @LanguageParameter
    suspend fun getLikedItems(): Response<LikedEpisodesResponse>

    @POST("v2/academy/series/{seriesId}/episodes/{episodeId}/watch")
    suspend fun watchEpisode(
        @Path("seriesId") seriesId: Int,
        @Path("episodeId") episodeId: Int,
    ): Response<Unit>

    @POST("v2/academy/series/{seriesId}/episodes/{episodeId}/like")
    suspend fun likeEpisode(
        @Path("seriesId") seriesId: Int,
        @Path("episodeId") episodeId: Int,
    ): Response<Unit>

    /**
     * The body is serialized by whichever converter the Retrofit instance was built with.
     */
    @POST("v2/academy/series/{seriesId}/episodes/{episodeId}/watched-time")
    suspend fun updateEpisodeWatchedTime(
        @Path("seriesId") seriesId: Int,
        @Path("episodeId") episodeId: Int,
        @Body episodeWatchedTimeRequestBody: WatchedTimeBody,
    ): Response<Unit>

    /**
     * This path uses the prevention prefix and a single episode id, not the academy series/episode
     * pair.
     */
    @GET("v2/prevention/episodes/{episodeId}")
    @LanguageParameter
    suspend fun getPreventionEpisode(
        @Path("episodeId") episodeId: Int,
    ): Response<Episode>

    @POST("v1/academy/shorts/{shortId}/like")
    suspend fun likeShort(
        @Path("shortId") shortId: Int,
    ): Response<Unit>
}
