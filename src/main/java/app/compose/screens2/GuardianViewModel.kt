package app.compose.screens2

import app.navigation12.BaseStateViewModel
import app.common.ApiResultRepository
import androidx.navigation.toRoute as routeToSavedState
import app.flow.state.StateHolder
import app.signup.ui.SignupNavigationHandler
import app.signup.ui.GuardianDetailsRoute
import androidx.lifecycle.SavedStateHandle

class GuardianViewModel(
    savedStateHandle: SavedStateHandle,
    val signUpUseCase: ApiResultRepository,
    val signupEvents: StateHolder,
    val signupNavigationHandler: SignupNavigationHandler,
) : BaseStateViewModel<GuardianUiState>() {
    /**
     * Read once from the route arguments in the SavedStateHandle, so the id is still there when
     * the view model is recreated from saved state.
     */
    val guardianArg: String =
        savedStateHandle.routeToSavedState<GuardianDetailsRoute>().clientId

    /**
     * Starts with all fields null and the bottom sheet hidden.
     */
    override val uiState get() = GuardianUiState()
}
