package favourite.request

import app.favorites.SessionFavoritesApi
import enrollment.EnrollmentServiceCodeProvider

/**
 * The id goes through unchecked, so an empty string still reaches the endpoint.
 */
internal suspend fun EnrollmentServiceCodeProvider.removeFavouriteRequest(favouriteId: String) =
  (endpoints as SessionFavoritesApi).removeFavorite(favouriteId)
