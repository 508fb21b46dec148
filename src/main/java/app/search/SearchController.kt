/*
 * Defines the search operations a screen drives and a tag-filter extension. The extension stores
 * the chosen tag and type in the shared state, then restarts the search.
 */
package app.search

import academy3.AcademyTag
import com.talratix.guarda.academy.common.logic.domain.FilterTagKey
import kotlinx.coroutines.flow.MutableStateFlow

interface SearchController {
    val state: MutableStateFlow<SearchControllerState>

    fun refresh()
    fun clearSearch()
    fun setSearchKey(key: String)

    companion object {
        internal fun SearchControllerImpl.applyTagFilter(
            tag: AcademyTag<*>? = null,
            type: String? = null
        ) {
            // The All and Favorites tags return early, leaving the state and any running search
            // unchanged. A null tag passes through and clears tagName, so the search falls back to
            // the typed key.
            if (tag?.tagKey == FilterTagKey.All || tag?.tagKey == FilterTagKey.Favorites) {
                return
            }

            state.value = state.value.copy(
                key = state.value.key,
                tagName = tag?.tagName .orEmpty(),
                type = type
            )
            // The old job is cancelled before the new one starts, because executeSearch overwrites
            // searchJob.
            searchJob?.cancel()
            executeSearch()
        }
    }
}
