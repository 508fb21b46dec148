/*
 * Retrofit endpoints that fetch the favourites list, add one favourite from a request body, or
 * delete one by session key. Each suspends and returns the raw Response, so callers must check the
 * status themselves.
 */
package app.favorites

import requestparams.LanguageParameter
import favourite.request.AddFavouriteRequestBody
import favourite.request.FavouriteBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface SessionFavoritesApi {
    @LanguageParameter
    @GET("move/v1/session-favorites")
    suspend fun getFavorites(): Response<List<FavouriteBody>>

    @POST("move/v1/session-favorites")
    suspend fun addFavorite(@Body addFavoriteRequestBody: AddFavouriteRequestBody): Response<Unit>

    /**
     * sessionKey fills the session_key segment of the path.
     */
    @DELETE("move/v1/session-favorites/{session_key}")
    suspend fun removeFavorite(@Path("session_key") sessionKey: String): Response<Unit>
}
