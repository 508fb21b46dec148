/*
 * Runs the signup tracker for the selected client's region. On success it launches client
 * validation in the view model scope; on error it resets loading and validating, shows the error
 * and disables continue.
 */
package login.clientselection

import androidx.lifecycle.viewModelScope
import app.clientselection.Client
import app.result.Result2 as Result
import kotlinx.coroutines.launch

internal suspend fun ClientSelectionViewModel.regionLinks(
    clientSelected: Client?,
    regionDefault: String?
) {
    // A null client or a null region sends an empty string.
    val result = signupTracker.execute(clientSelected?.region ?: "", false)
    when (result) {
        is Result.Success -> {
            viewModelScope.launch {
                validateClient(clientSelected, regionDefault)
            }
        }
        is Result.Loading -> {}
        is Result.ErrorResult -> {
            state.value = state.value.copy(
                isLoading = false,
                isValidatingClient = false,
                isErrorVisible = true,
                isContinueEnabled = false
            )
        }
    }
}
