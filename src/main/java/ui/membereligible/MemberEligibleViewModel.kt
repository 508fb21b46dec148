package ui.membereligible

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.navigation12.BaseStateViewModel
import app.preferences2.MemberPreferences
import app.signup.form.SignupFormDataSource
import app.signup.ui.GoSession
import kotlinx.coroutines.launch
import registration.configs.usecases.GetRegistrationConfigsUseCase
import welvevia.WelveViaUseCase

class MemberEligibleViewModel(
    val signupFormDataSource: SignupFormDataSource,
    val getRegistrationConfigs: GetRegistrationConfigsUseCase,
    val welveViaUseCase: WelveViaUseCase,
    val appSharedPreferences: MemberPreferences,
    savedStateHandle: SavedStateHandle,
) : BaseStateViewModel<MemberEligibleUiState>() {

  /**
   * Starting in loading shows the loading screen until the eligibility check sets a result.
   */
  override val DefaultUiState: MemberEligibleUiState
    get() = MemberEligibleUiState(isLoading = true)

  /**
   * Requires GoSession route arguments in the saved state.
   */
  val clientId = savedStateHandle.toRoute<GoSession>().clientId

  init {
    // Runs once per view model instance, so recomposition and configuration changes don't repeat
    // the check.
    viewModelScope.launch { CheckMemberEligibilityContinuation(this@MemberEligibleViewModel).invokeSuspend() }
  }
}
