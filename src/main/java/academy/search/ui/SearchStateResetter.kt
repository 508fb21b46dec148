/*
 * Builds a coroutine block that turns the search controller's error flag into a toast on the view
 * model's UI state.
 */
package academy.search.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import app.search.SearchControllerState
import app.ui.components4.ToastDataConfig

// Shows the error toast once and clears the error flag of the search state.
internal fun resetSearchState(
    searchState: MutableState<SearchControllerState>,
    viewModel: AcademySearchViewModel
): suspend CoroutineScope.() -> Unit = {
    if (searchState.value.isError) {
        val uiStateLazy = viewModel.uiStateLazy
        // Replaces the UI state with a copy whose toast is visible and dismissible, keeping every
        // other field.
        uiStateLazy.value.value = uiStateLazy.value.value.copy(
            toastData = ToastDataConfig(
                messageId = 2131960655,
                isVisible = true,
                isDismissible = true
            )
        )
        // Clearing isError makes the check above fail on later runs, so the same error does not
        // set the toast again.
        searchState.value = searchState.value.copy(isError = false)
    }
}
