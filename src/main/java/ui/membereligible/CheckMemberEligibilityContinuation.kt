/*
 * Runs the member eligibility check by submitting the signup form for the view model's client id
 * and turning the result into state changes or a next step. An error result sets the error flag,
 * an eligible enrollment starts the registration-config step in a new coroutine, and a
 * not-eligible enrollment either hands off to NotEligibleContinuation or shows the not-eligible
 * screen. Any other result type leaves the state unchanged.
 */
package ui.membereligible

import androidx.lifecycle.viewModelScope
import app.result.Result2 as Result
import kotlinx.coroutines.launch

internal class CheckMemberEligibilityContinuation(private val viewModel: MemberEligibleViewModel) {
  suspend fun invokeSuspend() {
    val stateHolder = viewModel.state
    // The view model's clientId must already be set, since it is read here and again for the next
    // step.
    viewModel.signupFormDataSource.submit(viewModel.clientId).let { result ->
      when (result) {
        is Result.ErrorResult -> {
          stateHolder.value = stateHolder.value.copy(isLoading = false, isError = true)
        }
        is Result.Success -> {
          result.data.let { enrollment ->
            if (enrollment.eligibility.isEligible) {
              val clientId = viewModel.clientId
              val uuid = enrollment.uuid
              val version = enrollment.version

              // The next step is launched, not awaited, so this method returns first and the
              // loading flag stays set until that step clears it.
              viewModel.viewModelScope.launch {
                GetRegistrationConfigsContinuation(viewModel, clientId, uuid, version).invokeSuspend()
              }
            } else {
              viewModel.appSharedPreferences.apply {
                // The flag is reset before the handoff, so a later not-eligible result with the
                // same preferences shows the not-eligible screen instead.
                if (hasShownSetRemindersDialog) {
                  hasShownSetRemindersDialog = false
                  viewModel.viewModelScope.launch { NotEligibleContinuation(viewModel).invokeSuspend() }
                } else {
                  stateHolder.value = stateHolder.value.copy(isLoading = false, isNotEligible = true)
                }
              }
            }
          }
        }
        else -> Unit
      }
    }
  }
}
