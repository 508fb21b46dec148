/*
 * Runs debounced searches in a scope supplied by the caller and publishes the key, filters,
 * loading, error and results through one state flow. Key changes and filter changes cancel the
 * current job before executeSearch launches a new one. That job waits 300 ms, then calls the
 * repository through fetchResults. searchScope must be set before searching; while it is null,
 * executeSearch launches nothing and searchJob becomes null.
 */
package app.search

import app.ext.toResult
import retrofit2.Response
import app.result.Result2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class SearchControllerImpl(private val repository: SearchRequest) : SearchController {
    var searchScope: CoroutineScope? = null
    var searchJob: Job? = null
    override val state = MutableStateFlow(SearchControllerState())

    private val searchKey: String
        get() = state.value.key

    override fun refresh() {
        // Only keys of three or more characters rerun the search, so "ab" does nothing and "abc"
        // searches.
        if (searchKey.isNotEmpty() && searchKey.length >= 3) {
            executeSearch()
        }
    }

    override fun clearSearch() {
        state.value = state.value.copy(
            key = "",
            result = emptyList()
        )
        searchJob?.cancel()
    }

    override fun setSearchKey(searchKey: String) {
        state.value = state.value.copy(
            key = searchKey
        )
        searchJob?.cancel()
        // Keys shorter than three characters set result to null rather than an empty list, so
        // hasNoResults stays false and no empty state shows.
        if (searchKey.length >= 3) {
            executeSearch()
        } else {
            state.value = state.value.copy(
                result = null,
            )
        }
    }

    fun executeSearch() {
        searchJob = searchScope?.launch {
            try {
                // A selected tag name takes priority over the typed key as the search text.
                val currentKey = state.value.tagName.ifEmpty { state.value.key }

                state.value = state.value.copy(
                    isLoading = true,
                    isError = false,
                    result = emptyList()
                )

                // Debounce: a newer search cancels this job during the wait
                delay(300L)
                // An empty type string is sent as null.
                val results = fetchResults(currentKey, state.value.type?.ifEmpty { null })
                state.value = state.value.copy(
                    isError = results == null,
                    result = results ?: emptyList(),
                )
            } finally {
                // This runs even when the job is cancelled during the delay, so isLoading is
                // cleared.
                state.value = state.value.copy(isLoading = false)
            }
        }
    }

    /**
     * The request goes through the repository's apiCall and then toResult. Any result other than
     * Success becomes null, which executeSearch reports as an error with an empty list.
     */
    private suspend fun fetchResults(key: String, type: String?): List<SearchItemResponse>? {
        @Suppress("UNCHECKED_CAST")
        val response = repository.apiCall { SearchRequestRoutine(repository, key, type)() as Response<Any> }.toResult()
        return when (response) {
            is Result2.Success -> (response.data as SearchResultsResponse).data
            else -> null
        }
    }
}
