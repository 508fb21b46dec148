package academy.search

import requestparams.LanguageParameter
import hO.D_2
import jO.f_2

/**
 * A single suspending call with no arguments. The response comes wrapped in D_2.
 */
interface SearchSuggestionsApi {
    @f_2("v1/academy/search-suggestions")
    @LanguageParameter
    suspend fun getSuggestions(
    ): D_2<SearchSuggestionsResponse>
}
