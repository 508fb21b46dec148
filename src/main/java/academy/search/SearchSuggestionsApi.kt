package academy.search

import requestparams.LanguageParameter
import retrofit2.Response
import retrofit2.http.GET

/**
 * A single suspending call with no arguments. The response comes wrapped in Response.
 */
interface SearchSuggestionsApi {
    @GET("v1/academy/search-suggestions")
    @LanguageParameter
    suspend fun getSuggestions(
    ): Response<SearchSuggestionsResponse>
}
