/*
 * Builds a coroutine block that asks the view model for a dialog only when the UI state requests
 * one.
 */
package academy.search.ui

import dialog.DialogRequest
import kotlinx.coroutines.CoroutineScope

internal fun openSearchDialog(
    uiState: AcademySearchUiState,
    viewModel: AcademySearchViewModel
): suspend CoroutineScope.() -> Unit = {
    if (uiState.isDialogRequested) {
        viewModel.openDialog(DialogRequest(9))
    }
}
