/*
 * Fetches liked items by casting the endpoint to AcademyApi; an endpoint of any other type throws
 * ClassCastException.
 */
package academy

import academy.api.AcademyApi

internal suspend fun ServiceCodeEndpoint.invokeLikedEpisodes() = (endpoint as AcademyApi).getLikedItems()
