/*
 * Function object that runs OnCancelCoroutine inside viewModelScope, so the suspend cancel flow
 * lives only as long as the view model.
 */
package app.wearos.intro

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class IntroCancelFunction(private val viewModel: IntroWearOSViewModel) : () -> Unit {
  override operator fun invoke() {
    viewModel.viewModelScope.launch { OnCancelCoroutine(viewModel = viewModel).invoke() }
  }
}
