/*
 * Loads onboarding for the given kit type, turns off the onboarding spinner, then navigates to the
 * first onboarding dialog on success or the default action on error.
 */
package app.renlerel.ui

import app.navigation.compose2.NavigationDefaults
import app.onboarding6.newWearableOnboardingDialog
import app.result.Result2 as Result
import com.talratix.guarda.domain.wearable.KitType

internal suspend fun PairBluetoothWearableViewModel.discoverBand(kitType: KitType) {
    val result = discoverBandUseCase(kitType)
    // Runs whatever the result is, and before any navigation.
    checkDevicePendingAction()
    _state.value = _state.value.copy(isLoadingOnboarding = false)

    if (result is Result.Success) {
        navigateTo(newWearableOnboardingDialog(1))
    }
    if (result is Result.ErrorResult) {
        navigateTo(NavigationDefaults.defaultAction)
    }
}
