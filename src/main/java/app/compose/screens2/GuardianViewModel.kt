package app.compose.screens2

import app.navigation12.BaseStateViewModel
import signup.data.SignupDao
import androidx.navigation.toRoute
import app.flow.state.StateHolder
import app.signup.ui.SignupNavigationHandler
import app.signup.ui.GuardianDetailsRoute
import androidx.lifecycle.SavedStateHandle

class GuardianViewModel(
    savedStateHandle: SavedStateHandle,
    val signUpUseCase: SignupDao,
    val signupEvents: StateHolder,
    val signupNavigationHandler: SignupNavigationHandler,
) : BaseStateViewModel<GuardianUiState>() {
    /**
     * Read once from the route arguments in the SavedStateHandle, so the id is still there when
     * the view model is recreated from saved state.
     */
    val guardianArg: String =
        savedStateHandle.toRoute<GuardianDetailsRoute>().clientId

    /**
     * Starts with all fields null and the bottom sheet hidden.
     */
    override val uiState get() = GuardianUiState()

    /** The guardian's details: kept with the sign-up form, then the next step. */
    fun onContinueButtonClick(email: String, firstName: String, lastName: String) =
        GuardianViewModelFunction(this)(email, firstName, lastName)

    /** The sheet that says why a minor signs up with a guardian. */
    fun setBottomSheetVisibility(isVisible: Boolean) = updateState { copy(isBottomSheetVisible = isVisible) }

    fun trackOpenHelp() {
        signupEvents.state.logEventWithDefaults("MA_signup_guardian_open_help", "Sign up")
        setBottomSheetVisibility(true)
    }
}
