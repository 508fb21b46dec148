package academy.search.ui

import app.analytics6.AnalyticsTracker
import app.navigation18.NavDefaults
import app.result.NetworkUnavailableResult
import app.result.Result2

/**
 * Loads the search suggestions once and writes the outcome into the view model state.
 */
internal class SearchSuggestionsCollector(
    private val viewModel: AcademySearchViewModel,
) {

    suspend fun collect() {
        val result = viewModel.academyRepository.fetchSchedule()
        if (result is Result2.Success) {
            val suggestions = result.data
            viewModel.updateState(
                action = { currentState: AcademySearchUiState ->
                    currentState.copy(isLoading = false, searchSuggestions = suggestions)
                }
            )
        }
        // On error, loading ends with null suggestions, so no stale list stays visible.
        if (result is Result2.ErrorResult) {
            val current = viewModel.state.value
            viewModel.state.value = current.copy(isLoading = false, searchSuggestions = null)
        }
        // With no network, the toast error is raised, the error event is logged and navigation
        // runs with the default options.
        if (result is NetworkUnavailableResult) {
            val current = viewModel.state.value
            viewModel.state.value = current.copy(isToastError = true, isLoadingSearchSuggestions = false)
            AnalyticsTracker.logEventWithDefaults(
                viewModel.academyEvents.analytics,
                "MA_academy_error",
                "Academy Main screen",
            )
            viewModel.navigateTo(NavDefaults.defaultOptions)
        }
    }
}
