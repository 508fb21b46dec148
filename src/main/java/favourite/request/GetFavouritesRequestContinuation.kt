package favourite.request

import feedback.oncall.FeedbackServiceCodes

/**
 * No arguments. The result type is whatever getFavorites returns.
 */
internal suspend fun FeedbackServiceCodes.getFavouritesRequest() = endpoints.getFavorites()
