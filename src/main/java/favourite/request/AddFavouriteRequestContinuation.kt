/*
 * Adds a favourite by casting endpoints to SessionFavoritesApi, which throws ClassCastException if
 * endpoints is another type.
 */
package favourite.request

import app.favorites.SessionFavoritesApi
import feedback.oncall.OnCallServiceCodes

internal suspend fun OnCallServiceCodes.addFavouriteRequest(body: AddFavouriteRequestBody) =
  (endpoints as SessionFavoritesApi).addFavorite(body)
