/*
 * Fetches favourites through endpoints cast to SessionFavoritesApi, then casts the result to
 * Response<Any>, unchecked because of type erasure.
 */
package favourite.request

import app.favorites.SessionFavoritesApi
import feedback.oncall.FeedbackServiceCodes
import retrofit2.Response

@Suppress("UNCHECKED_CAST")
internal suspend fun FeedbackServiceCodes.getFavouritesRequest() =
  (endpoints as SessionFavoritesApi).getFavorites() as Response<Any>
