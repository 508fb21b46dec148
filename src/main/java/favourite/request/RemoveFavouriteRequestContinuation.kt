/*
 * Removes the favourite identified by favouriteId through endpoints cast to SessionFavoritesApi,
 * returning the response as Response<Any> through an unchecked cast.
 */
package favourite.request

import app.favorites.SessionFavoritesApi
import enrollment.EnrollmentServiceCodeProvider
import retrofit2.Response

@Suppress("UNCHECKED_CAST")
internal suspend fun EnrollmentServiceCodeProvider.removeFavouriteRequest(favouriteId: String) =
  (endpoints as SessionFavoritesApi).removeFavorite(favouriteId) as Response<Any>
