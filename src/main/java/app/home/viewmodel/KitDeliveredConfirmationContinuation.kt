/*
 * Reports the kit as delivered for the current order. On success it shows the success bar, clears
 * pending navigation on the main dispatcher, reloads the home sections and starts a profile fetch.
 * On error it shows a snackbar. In every outcome it then clears the loading and
 * confirmation-in-progress flags.
 */
package app.home.viewmodel

import androidx.lifecycle.viewModelScope
import app.onboarding.ui.AppUtils
import app.result.Result2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun HomeViewModel.kitDeliveredConfirmationContinuation() {
    val kitStatus =
        homeViewState.uiState.value.belreVelStatus
    val result =
        analyticsTracker.updateKitStatus(
            orderId =
            AppUtils.unboxInt(
                id =
                    kitStatus?.orderId,
            ),
            eventtype =
            "delivered",
        )
    when (result) {
        is Result2.Success -> {
            homeViewState.setShowSuccessBar(showSuccessBar = true)
            withContext(Dispatchers.Main) {
                kitDeliveredRefreshContinuation()
            }
            getHomeSections()
            // getMe runs in its own coroutine, so the flags below are reset without waiting for
            // it.
            viewModelScope.launch {
                getMe()
            }
        }
        else -> Unit
    }
    when (result) {
        is Result2.ErrorResult -> {
            showErrorSnackbar()
        }
        else -> Unit
    }
    homeViewState.setLoading(isLoading = false)
    homeViewState.confirmationInProgress.set(false)
}
