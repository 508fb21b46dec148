/*
 * Fetches suggestions by casting the service payload to SearchSuggestionsApi; any other payload
 * type throws ClassCastException.
 */
package academy.search

import app.routines.UpdateRoutinesServiceCode
import retrofit2.Response

internal class SearchSuggestionsRequest(private val api: UpdateRoutinesServiceCode) {
    suspend operator fun invoke(): Response<SearchSuggestionsResponse> = (api.payload as SearchSuggestionsApi).getSuggestions()
}
