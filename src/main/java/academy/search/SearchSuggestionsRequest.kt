package academy.search

import app.routines.UpdateRoutinesServiceCode
import hO.D_2

internal class SearchSuggestionsRequest(private val api: UpdateRoutinesServiceCode) {
    /**
     * An unchecked cast. If payload is not SearchSuggestionsApi, this throws ClassCastException.
     */
    suspend operator fun invoke(): D_2<SearchSuggestionsResponse> = (api.payload as SearchSuggestionsApi).getSuggestions()
}
