/*
 * Function object for the continue button. It records the setup click and the device choice
 * synchronously, then runs OnContinueCoroutine in viewModelScope.
 */
package app.wearos.intro

import androidx.lifecycle.viewModelScope
import com.talratix.guarda.domain.wearable.OS
import kotlinx.coroutines.launch

internal class IntroContinueFunction(private val viewModel: IntroWearOSViewModel) : () -> Unit {
  override operator fun invoke() {
    viewModel.wearableEvents.trackSetupButtonClick(OS.WEAR_OS)
    viewModel.wearablePairingAnalytics.trackChooseDevice(OS.WEAR_OS)
    viewModel.viewModelScope.launch { OnContinueCoroutine(viewModel = viewModel).invoke() }
  }
}
