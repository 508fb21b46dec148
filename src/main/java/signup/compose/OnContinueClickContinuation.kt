/*
 * Saves the insurance for the route's client and then moves to the next sign-up step, both in the
 * view model's coroutine scope.
 */
package signup.compose

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import signup.data.InsuranceData
import app.signup.ui.GuardianRouteTitle

internal fun HealthInsuranceViewModel.onContinueButtonClick(memberId: String?) {
    viewModelScope.launch {
        val state = state.value as HealthInsuranceUiState
        // Without a selected payer, the only available payer is used.
        val key = if (state.clientPayer?.key.isNullOrEmpty() && state.clientPayersData != null && state.clientPayersData.payers.size == 1) {
            state.clientPayersData.payers[0]?.key ?: ""
        } else {
            state.clientPayer?.key ?: ""
        }
        // The name follows the same rule as the key, but it is checked on its own.
        val name = if (state.clientPayer?.name.isNullOrEmpty() && state.clientPayersData != null && state.clientPayersData.payers.size == 1) {
            state.clientPayersData.payers[0]?.name ?: ""
        } else {
            state.clientPayer?.name ?: ""
        }
        val insurance = InsuranceData(
            clientId = routeArgument,
            payerKey = key,
            payerName = name,
            memberId = memberId ?: ""
        )
        // The save comes before navigation in the same coroutine.
        signupApi.updateInsurance(insurance)
        // The insurance kept, the sign-up goes on as the eligibility leads.
        signupNavigationHandler.handleSignupNavNextStep(GuardianRouteTitle(), routeArgument, ::navigateTo)
    }
}
