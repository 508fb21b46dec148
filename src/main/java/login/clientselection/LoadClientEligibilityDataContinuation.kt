/*
 * Marks the screen as loading, asks the eligibility use case about the chosen client and region,
 * and acts on the result. On success it clears loading after a delay, records in shared
 * preferences that eligibility was checked, may start sign-up navigation, and opens a
 * result-returning screen; on error it shows the given message.
 */
package login.clientselection

import androidx.lifecycle.viewModelScope
import app.navigation18.NavDirection
import app.navigation18.PageTransition
import app.result.Result2 as Result
import kotlinx.coroutines.launch

internal suspend fun ClientSelectionViewModel.loadClientEligibilityData(
    clientSelected: String?,
    regionDefault: String?,
    message: String?,
    url: String?
) {
    state.value = state.value.copy(isLoading = true)
    // A null region becomes an empty string; otherwise it is uppercased, so "us" becomes "US".
    val result = eligibilityUseCase.get().invoke(
        clientSelected.orEmpty(), regionDefault?.uppercase().orEmpty()
    )
    when (result) {
        is Result.Success -> {
            val eligibilityResponse = result.data
            val eligibilityTitle = eligibilityResponse.eligibilityTitle ?: ""
            // Launched as its own coroutine so the 500 ms wait inside onRemoveLoading does not
            // hold back the navigation below.
            viewModelScope.launch {
                onRemoveLoading()
            }
            // Update the status of client eligibility lookup
            appSharedPreferences.hasCheckedClientEligibility = true
            if(hasClientCredentials.value && !eligibilityState.value.toBoolean()){
                viewModelScope.launch {
                    navigateToSignUpNative()
                }
            }
            // Single client behaviour
            var singleClient = hasSingleClient()
            val extras = listOf("isSingleClient" to singleClient)
            // Path order is client, then eligibility title (empty when absent), then url.
            val paths = listOf(clientSelected.orEmpty(), eligibilityTitle, url.orEmpty())
            navigateTo(
                NavDirection.NavigateToActivityForResultDirection(
                    2131960257,
                    paths,
                    extras,
                    PageTransition.SlideInFromRightFadedTransition
                )
            )
        }

        is Result.Loading -> {

        }

        is Result.ErrorResult -> {
            showErrorMessage(message.orEmpty())
        }
    }
}
