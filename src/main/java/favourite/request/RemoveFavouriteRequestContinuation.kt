package favourite.request

import enrollment.EnrollmentServiceCodeProvider

/**
 * The id goes through unchecked, so an empty string still reaches the endpoint.
 */
internal suspend fun EnrollmentServiceCodeProvider.removeFavouriteRequest(favouriteId: String) =
  endpoints.removeFavorite(favouriteId)
