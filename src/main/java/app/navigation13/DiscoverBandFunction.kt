/*
 * Continues from a paired band to its onboarding: it checks the unit and the device's kit type,
 * loads that kit's onboarding on the view model's scope and navigates by the result. A failed
 * check or a failed load sends the screen to the default parameters instead.
 */
package app.navigation13

import androidx.lifecycle.viewModelScope
import app.result.Result2
import app.navigation.compose2.NavigationDefaults
import app.onboarding6.newWearableOnboardingDialog
import com.talratix.guarda.domain.wearable.OS
import com.talratix.guarda.domain.wearable.kitTypeOf
import kotlinx.coroutines.launch
import storage.sharedpreferences.ext.isMoveUnit

class DiscoverBandFunction(private val receiver: PairMBandDeviceViewModel) : Function0<Unit> {
  override fun invoke() {
    val selectedDevice = receiver.device
    receiver.logger.debug("Member clicked on discover your band")
    // Outside a Move Unit nothing is loaded.
    if (!receiver.appSharedPreferences.isMoveUnit()) {
      receiver.logger.warn("Discover band clicked but the current unit is not Move Unit")
      receiver.navigateTo(NavigationDefaults.DEFAULT_PARAMS)
    } else {
      val kitType = selectedDevice.kitTypeOf()
      if (kitType == null) {
        receiver.logger.error("Device kit type is null")
        receiver.navigateTo(NavigationDefaults.DEFAULT_PARAMS)
      } else {
        // Verify that the device is actually an MBand device
        if (selectedDevice.os != OS.MBAND) {
          receiver.logger.warn("Attempting to load onboarding for a non-MBand device in PairMBandDeviceScreen")
        }
        // Set before the launch so the first button stays disabled while the load runs. It is
        // cleared before any navigation, whatever the result.
        receiver.updateState { copy(isLoadingOnboarding = true) }
        receiver.viewModelScope.launch {
          val result = receiver.onboardingUseCase(kitType)
          receiver.updateState { copy(isLoadingOnboarding = false) }
          // A Loading result leaves the screen where it is.
          when (result) {
            is Result2.Success -> {
              receiver.navigateTo(newWearableOnboardingDialog())
            }
            is Result2.ErrorResult -> {
              receiver.navigateTo(NavigationDefaults.DEFAULT_PARAMS)
            }
            is Result2.Loading -> {}
          }
        }
      }
    }
  }
}
