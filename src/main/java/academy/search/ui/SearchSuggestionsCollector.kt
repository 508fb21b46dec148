/*
 * Loads popular search suggestions once and writes the outcome into the view model's state. On
 * success it stores the data and clears loading; on an error it clears loading and nulls the
 * suggestions. When the network is unavailable it shows an error toast, logs an analytics event
 * and navigates with default options.
 */
package academy.search.ui

import app.navigation18.NavDefaults
import app.result.NetworkUnavailableResult
import app.result.Result2
import app.ui.components4.ToastDataConfig

internal class SearchSuggestionsCollector(
    private val viewModel: AcademySearchViewModel,
) {

    suspend fun collect() {
        // The use case is invoked directly, and each result type is then checked by its own
        // separate if rather than by else-if.
        val result = viewModel.academyRepository()
        if (result is Result2.Success) {
            val suggestions = result.data
            viewModel.updateState(
                block = { copy(isLoading = false, popularSearchSuggestions = suggestions) }
            )
        }
        if (result is Result2.ErrorResult) {
            val current = viewModel.state.value
            viewModel.state.value = current.copy(isLoading = false, popularSearchSuggestions = null)
        }
        if (result is NetworkUnavailableResult) {
            val current = viewModel.state.value
            viewModel.state.value = current.copy(
                toastDataConfig = ToastDataConfig(messageResId = 2131960655, isVisible = true, isError = true),
                isLoadingSearchSuggestions = false,
            )
            viewModel.academyEvents.analytics.logEventWithDefaults(
                "MA_academy_error",
                "Academy Main screen",
            )
            viewModel.navigateTo(NavDefaults.defaultOptions)
        }
    }
}
