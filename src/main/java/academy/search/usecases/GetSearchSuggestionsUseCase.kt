package academy.search.usecases

import academy.search.SearchSuggestion
import academy.search.SearchSuggestionsRequest
import academy.search.SearchSuggestionsResponse
import app.ext.toResult
import app.result.Result2
import app.routines.UpdateRoutinesServiceCode
import retrofit2.Response

/**
 * Loads the academy's popular searches (ACADEMY_SEARCH_SUGGESTIONS) as the suggestions the search
 * screen lists before a search key is typed.
 */
class GetSearchSuggestionsUseCase(private val request: UpdateRoutinesServiceCode) {

    /**
     * A success carries the suggestions (none when the answer has no list); any other outcome is
     * handed on as it is.
     */
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(): Result2<List<SearchSuggestion>> {
        val result = request.apiCall { SearchSuggestionsRequest(request)() as Response<Any> }.toResult()
        return if (result is Result2.Success) {
            Result2.Success((result.data as SearchSuggestionsResponse).popular.orEmpty().map { SearchSuggestion(it.id, it.text) })
        } else {
            result as Result2<List<SearchSuggestion>>
        }
    }
}
