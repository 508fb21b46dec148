/*
 * Owns the dependencies and state that the continuation classes reach into, and starts the
 * eligibility check as soon as it is created. The client id comes from the GuardianSummaryRoute
 * arguments in the saved state. Continue on the result screen either repeats the check after an
 * error or runs NotEligibleContinuation.
 */
package ui.membereligible

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.navigation12.BaseStateViewModel
import app.preferences2.MemberPreferences
import app.signup.form.SignupFormDataSource
import app.signup.ui.GuardianSummaryRoute
import kotlinx.coroutines.launch
import registration.configs.usecases.GetRegistrationConfigsUseCase
import welvevia.WelveViaUseCase

class MemberEligibleViewModel internal constructor(
    val signupFormDataSource: SignupFormDataSource,
    internal val getRegistrationConfigs: GetRegistrationConfigsUseCase,
    val welveViaUseCase: WelveViaUseCase,
    val appSharedPreferences: MemberPreferences,
    savedStateHandle: SavedStateHandle,
) : BaseStateViewModel<MemberEligibleUiState>() {

  /**
   * Each read builds a new state with isLoading true.
   */
  override val uiState: MemberEligibleUiState
    get() = MemberEligibleUiState(isLoading = true)

  /**
   * Requires the member-eligible route (GuardianSummaryRoute) arguments in the saved state.
   */
  val clientId = savedStateHandle.toRoute<GuardianSummaryRoute>().clientId

  init {
    viewModelScope.launch { CheckMemberEligibilityContinuation(this@MemberEligibleViewModel).invokeSuspend() }
  }

  /** Continue on the not-eligible screen goes back to the form with its sheet; after an error it checks again. */
  fun onContinueClick() {
    viewModelScope.launch {
      if (state.value.isError) {
        // Switching to loading first makes the screen show the loading view instead of the error
        // content while the check runs again.
        state.value = state.value.copy(isLoading = true, isError = false)
        CheckMemberEligibilityContinuation(this@MemberEligibleViewModel).invokeSuspend()
      } else {
        // When there is no error, Continue is only available on the not-eligible screen, so this
        // path leaves it.
        NotEligibleContinuation(this@MemberEligibleViewModel).invokeSuspend()
      }
    }
  }
}
